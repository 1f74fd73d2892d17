/*
 * Checks that the launcher intent reaches MainActivity, that each main-screen button starts its
 * screen, and that creating the main screen leaves a daily alarm aimed at NotificationService. A
 * second test checks that LaxmiApplication returns the same Tracker for a repeated name and a
 * different one for another name.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import notification.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts the app as the launcher does, prints the main screen's button words and taps each.
     */
    @Test
    public void launcherStartsMainScreenWhoseButtonsOpenEachScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms Robolectric built the application as LaxmiApplication, the class the tracker
        // test casts to.
        assertTrue(app instanceof LaxmiApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] buttons = {R.id.open_aarti, R.id.open_songs, R.id.open_alarm, R.id.open_gallery,
                R.id.open_lockscreen, R.id.open_photo};
        // One class fewer than buttons: the last button, open_photo, shows a fragment instead of
        // starting an activity, so it is checked after the loop.
        Class<?>[] screens = {AaratiSangraha_Activity.class, SongList_Activity.class, AlarmClass.class,
                AppGallary.class, AppGallary_Single1.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = main.findViewById(buttons[i]);
            System.out.println("Main screen button: " + button.getText());
            button.performClick();
            // For i from 0 to 4 the next started activity must be screens[i]; for i = 5 the click
            // only queues the fragment.
            if (i < screens.length) {
                assertEquals(screens[i].getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Fragment transactions are queued, so they must run before findFragmentByTag can see the
        // "camera" fragment.
        main.getFragmentManager().executePendingTransactions();
        assertTrue(main.getFragmentManager().findFragmentByTag("camera") instanceof CameraActivity);

        // Reads the alarm queued by MainActivity.onCreate and checks its daily interval and the
        // service its PendingIntent starts.
        ShadowAlarmManager.ScheduledAlarm reminder =
                shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.getIntervalMs());
        assertEquals(NotificationService.class.getName(),
                shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void trackerIsCreatedOncePerName() {
        LaxmiApplication app = (LaxmiApplication) RuntimeEnvironment.getApplication();
        Tracker global = app.getTracker(LaxmiApplication.TrackerName.GLOBAL_TRACKER);
        assertSame(global, app.getTracker(LaxmiApplication.TrackerName.GLOBAL_TRACKER));
        assertNotSame(global, app.getTracker(LaxmiApplication.TrackerName.ECOMMERCE_TRACKER));
    }
}
