/*
 * Checks the daily reminder end to end. Starting MainActivity schedules an alarm, and the intent
 * saved in that alarm's PendingIntent starts NotificationService. The test then reads notification
 * id 1 and expects its title to be one of the service's notification_text entries and its content
 * intent to target MainActivity.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.norvirel.laxmiapp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void dailyReminderPostsNotificationThatOpensMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent scheduled = shadowOf(shadowOf(main.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm().operation).getSavedIntent();
        NotificationService service = Robolectric.buildService(NotificationService.class, scheduled).create().get();
        // Calling onHandleIntent directly runs the service's work on the test thread.
        service.onHandleIntent(scheduled);

        Notification reminder = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(1);
        String title = reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The assertion message shows the title that was posted.
        assertTrue(title, Arrays.asList(service.notification_text).contains(title));
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
