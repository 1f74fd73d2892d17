/*
 * Wires the six main-screen buttons to one onClick that starts the matching screen, and on every
 * create schedules a repeating daily alarm that starts NotificationService. The lockscreen button
 * first lists the app folder on external storage and hands those paths, plus the total page count,
 * to AppGallary_Single1. The photo button shows CameraActivity through the fragment manager under
 * the tag "camera".
 */
package com.norvirel.laxmiapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import notification.NotificationService;

/**
 * Main screen with one button per screen of the app. Starting it schedules the daily reminder.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each id must exist in activity_main, or findViewById returns null and setting the
        // listener throws NullPointerException.
        int[] buttons = {R.id.open_aarti, R.id.open_songs, R.id.open_alarm, R.id.open_gallery,
                R.id.open_lockscreen, R.id.open_photo};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }

        // Each start moves the reminder to a day from now, replacing the one set before.
        PendingIntent reminder = PendingIntent.getService(this, 0,
                new Intent(this, NotificationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device when the reminder is due.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.open_aarti) {
            startActivity(new Intent(this, AaratiSangraha_Activity.class));
        } else if (id == R.id.open_songs) {
            startActivity(new Intent(this, SongList_Activity.class));
        } else if (id == R.id.open_alarm) {
            startActivity(new Intent(this, AlarmClass.class));
        } else if (id == R.id.open_gallery) {
            startActivity(new Intent(this, AppGallary.class));
        } else if (id == R.id.open_lockscreen) {
            // The built-in images come first, then the images of the app folder.
            File[] files = new File(Environment.getExternalStorageDirectory(), Constants.PHOTO_FRAMES_FOLDER).listFiles();
            // listFiles returns null when the folder is missing or unreadable; that becomes an
            // empty array, so only the built-in pages are shown.
            String[] filepath = new String[files == null ? 0 : files.length];
            for (int i = 0; i < filepath.length; i++) {
                filepath[i] = files[i].getAbsolutePath();
            }
            Intent intent = new Intent(this, AppGallary_Single1.class);
            // Example: with two files in the folder the pager gets LOCKSCREEN_COUNT + 2 pages, and
            // the last two map back to filepath[0] and filepath[1].
            intent.putExtra("ViewSize", Constants.LOCKSCREEN_COUNT + filepath.length);
            intent.putExtra("filepath", filepath);
            startActivity(intent);
        } else if (id == R.id.open_photo) {
            new CameraActivity().show(getFragmentManager(), "camera");
        }
    }
}
