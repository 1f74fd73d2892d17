/*
 * Robolectric tests for playing songs from the song list rows and for the alarm screen. Clicking a
 * row's title starts and then releases a player, and a row's tone button stores its index under
 * "alarmtone" in "SetAsSp". The alarm screen reads that value, loops the chosen asset at full
 * music volume, ignores back and stops on touch. Shadow players are captured at creation, and each
 * data source is named by its asset's APK offset, so asset() can build the expected source.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongsAndAlarmTest {
    /**
     * Shadows in creation order, so the newest one belongs to the latest click.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheAssets() {
        // A data source is named by its offset in the APK, so it tells which asset plays.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        // Every data source is given media info with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void rowPlaysAndStopsItsSongAndSetsAlarmTone() throws IOException {
        SongList_Activity songs = Robolectric.buildActivity(SongList_Activity.class).setup().get();
        ListView rows = songs.findViewById(R.id.songs_listView);
        // Lays out the adapter's rows so getChildAt returns real row views.
        shadowOf(rows).populateItems();
        assertEquals(5, rows.getChildCount());
        View third = rows.getChildAt(2);
        assertEquals(Constants.SONGLIST_TEXT[2], ((TextView) third.findViewById(R.id.song_title)).getText());

        third.performClick();
        // The first click created a new player, which is the last one recorded.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(State.STARTED, player.getState());
        assertEquals(asset("aarti.mp3"), player.getDataSource());
        third.performClick();
        // END, not STOPPED: a second click on the same row releases its player.
        assertEquals(State.END, player.getState());

        rows.getChildAt(3).findViewById(R.id.set_alarm_tone).performClick();
        // Tapping the tone button on row 3 stores index 3.
        assertEquals(3, songs.getSharedPreferences("SetAsSp", Context.MODE_PRIVATE).getInt("alarmtone", 0));
    }

    @Test
    public void alarmLoopsChosenToneLoudUntilStopTouched() throws IOException {
        AlarmClass alarm = startAlarm(3);
        assertEquals(Constants.ALARM_TITLE, ((TextView) alarm.findViewById(R.id.alarm_title)).getText());
        // The activity's own player field is inspected rather than the captured list.
        ShadowMediaPlayer player = shadowOf(alarm.mp);
        assertEquals(State.STARTED, player.getState());
        assertTrue(alarm.mp.isLooping());
        assertEquals(asset("ashtakam.mp3"), player.getDataSource());
        AudioManager audio = alarm.getSystemService(AudioManager.class);
        // Opening the alarm raises the music stream to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Back is swallowed, so the alarm can only be left through the stop control.
        alarm.onBackPressed();
        assertFalse(alarm.isFinishing());
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN is enough to stop the tone and finish the screen.
        alarm.findViewById(R.id.stopalarm).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(State.STOPPED, player.getState());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void alarmToneBeyondSongsShowsScreenSilently() {
        // A tone equal to the list size is one past the last index, so no source is set and the
        // player stays IDLE.
        AlarmClass alarm = startAlarm(Constants.songList.size());
        assertEquals(Constants.ALARM_TITLE, ((TextView) alarm.findViewById(R.id.alarm_title)).getText());
        assertEquals(State.IDLE, shadowOf(alarm.mp).getState());
    }

    private static AlarmClass startAlarm(int alarmtone) {
        // commit() writes synchronously, so the value is stored before setup() lets the activity
        // read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("SetAsSp", Context.MODE_PRIVATE).edit()
                .putInt("alarmtone", alarmtone).commit();
        return Robolectric.buildActivity(AlarmClass.class).setup().get();
    }

    private static DataSource asset(String name) throws IOException {
        // Uses the same offset naming as the transform set in knowTheAssets, so the two sources
        // compare equal.
        return DataSource.toDataSource(String.valueOf(
                RuntimeEnvironment.getApplication().getAssets().openFd(name).getStartOffset()));
    }
}
