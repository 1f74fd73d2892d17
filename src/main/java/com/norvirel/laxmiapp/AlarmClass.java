/*
 * Full-screen alarm screen that wakes the device, shows over the lock screen and loops a chosen
 * audio asset at maximum music volume until the stop button is touched. The tone index comes from
 * the "alarmtone" preference in "SetAsSp" and selects a file name from Constants.songList, which
 * is opened from the app's assets. The MediaPlayer created with the activity is shared by the
 * touch handler, which stops it, and by onDestroy, which stops and releases it.
 */
package com.norvirel.laxmiapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class AlarmClass extends Activity {
    SharedPreferences sharedPreferences;
    private Ringtone ringtone;
    private Window wind;
    private AudioManager audioManager;
    MediaPlayer mp = new MediaPlayer();

    /**
     * Indexed by the stored "alarmtone" value, so its order decides which asset each saved number
     * plays.
     */
    private ArrayList<String> songsList = Constants.songList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Flags are added before setContentView so a launch on a locked device turns the screen on
        // and shows above the keyguard.
        wind = this.getWindow();
        wind.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        wind.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        wind.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_alarm_class);

        Button stopalarm = findViewById(R.id.stopalarm);

        TextView alarmTitle = findViewById(R.id.alarm_title);
        alarmTitle.setText(Constants.ALARM_TITLE);//set alarm mantra

        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        stopalarm.startAnimation(shake);

        sharedPreferences = getSharedPreferences("SetAsSp", MODE_PRIVATE);
        // Defaults to 0 when no tone was saved; a stored 2, for example, picks "aarti.mp3". A
        // value outside 0 to 4 makes get throw, and the catch below absorbs it, so the alarm stays
        // silent.
        int songNo = sharedPreferences.getInt("alarmtone", 0);
        try {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI);
            AssetFileDescriptor afd = this.getAssets().openFd(songsList.get(songNo));
            // reset puts the new player into the idle state, where setDataSource is allowed.
            mp.reset();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has returned.
            afd.close();
            // Looping keeps the tone playing until the stop button is touched.
            mp.setLooping(true);
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            System.out.println("AlarmClass : " + e);
        }

        // Reacts to any touch event, not only a full tap, so the first ACTION_DOWN already stops
        // playback and finishes the activity. Returning false lets the button also handle the
        // event.
        stopalarm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mp.stop();
                finish();
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // disable back
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback also stops when the activity is destroyed by any other path, and the player
        // is released.
        mp.stop();
        mp.release();
    }

}
