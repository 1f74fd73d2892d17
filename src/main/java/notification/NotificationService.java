/*
 * Posts a reminder notification each time the service handles an intent, choosing one of four
 * messages at random. onHandleIntent builds a NotificationCompat notification whose tap opens
 * MainActivity and posts it under a fixed id.
 */
package notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.norvirel.laxmiapp.MainActivity;
import com.norvirel.laxmiapp.R;

import java.util.Random;

public class NotificationService extends IntentService {
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private static final String TAG = "BANANEALARM";
    private static final int NOTIFICATION_ID = 1;

    int maxValue = 3;
    int minValue = 0;

    String[] notification_text = {
            "It's time to worship now",
            "Don't miss today's Ganapati darshan",
            "Open the app & worship lord Ganesha",
            "It's time to pray for yourself"
    };


    /**
     * The string passed to super names the worker thread that IntentService runs onHandleIntent
     * on.
     */
    public NotificationService() {
        super("AlarmService");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent,flags,startId);
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        // range is 3 - 0 + 1 = 4, so nextInt(4) gives 0 to 3, one index per message in
        // notification_text. Changing the array length needs maxValue changed too.
        int range = maxValue - minValue + 1;
        int randomNum =  new Random().nextInt(range) + minValue;
        Log.i(TAG, "Alarm Service has started." + notification_text[randomNum]);

        Context context = this.getApplicationContext();
        notificationManager = (NotificationManager) context .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mIntent = new Intent(this,MainActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs instead of
        // creating a new one each time.
        pendingIntent = PendingIntent.getActivity(context, 1, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Resources res = this.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setContentIntent(pendingIntent).setSmallIcon(R.mipmap.icon).setLargeIcon(BitmapFactory.decodeResource(
                res, R.mipmap.icon)).setTicker(notification_text[randomNum]).setAutoCancel(true).setContentTitle(notification_text[randomNum]).setDefaults(Notification.DEFAULT_SOUND);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each new reminder replaces any earlier one still shown, instead of
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
