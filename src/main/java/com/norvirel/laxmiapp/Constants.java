/*
 * Holds the app-wide values its screens share: sprite sheet and position numbers, audio asset
 * names with matching display titles, alarm and share texts, folder and ringtone names, and counts
 * of the built-in photo frames and lock screen images. Static fields are read directly, while the
 * instance methods return arrays of resource IDs or decode those drawables into bitmaps. The
 * bitmap methods use the Activity given to the one-argument constructor, so an instance made with
 * the no-argument constructor can use only the int-array methods.
 */
package com.norvirel.laxmiapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants {

    public static final int SPRITESHEET_COLUMNS = 2;
    public static final int SPRITESHEET_ROWS = 1;
    public static final int X_VALUE = 25;
    public static final int Y_VALUE = -20;
    public static final int GOD_VALUE = 1;

    public static final String LIVE_WALLPAPER_DEFAULT_AUDIO = "mantra.mp3";
    /**
     * AlarmClass indexes this list with the stored "alarmtone" value, so order matters; its five
     * entries line up position by position with the five titles in SONGLIST_TEXT.
     */
    public static final ArrayList<String> songList = new ArrayList<>(Arrays.asList("mantra.mp3", "beejmantra.mp3", "aarti.mp3", "ashtakam.mp3", "chalisa.mp3"));
    public static final String[] SONGLIST_TEXT = new String[]{"श्री लक्ष्मी मंत्र", "श्री लक्ष्मी बीजमंत्र", "श्री लक्ष्मी आरती", "श्री लक्ष्मी अष्टकम्", "श्री लक्ष्मी चालीसा"};


    public static final String ALARM_TITLE = "ॐ ह्रीं श्रीं लक्ष्मीभयो नमः॥";

    public static final String ANDENGINE_FLURRY_GOD_CHANGE = "Shree Laxmi_Change";
    public static final String LWP_FLURRY_GOD_CHANGE ="LWP_+Shree Laxmi_Change";

    /**
     * Both counts match the four IDs returned by the frame and lock screen methods below;
     * AppGallary_Single1 compares its ViewSize with LOCKSCREEN_COUNT to decide whether file paths
     * follow the built-in images.
     */
    public static final int PHOTO_FRAMES_COUNT = 4;
    public static final int LOCKSCREEN_COUNT = 4;

    /**
     * Folder name under the external storage root that AppGallary appends when building its
     * listing path; it contains a space.
     */
    public static final String PHOTO_FRAMES_FOLDER = "Shree Laxmi App";

    public static final String RINGTONE_NAME = "Laxmi_ringtone.mp3";
    public static final String RINGTONE_TITLE = "Shree Laxmi Ringtone";

    public static final String GOD_NAME = "Shree Laxmi";

    public static final String LOCKSCREEN_CHK_BOX = "Set Shree Laxmi On Lockscreen.";

    /**
     * The two arati share texts differ only in their referrer tag.
     */
    public static final String ARATI_WHATSAPP_SHARE_TEXT = "\nThis is the most universal Shree Laxmi app on play store.\n\nDownload now -  https://play.google.com/store/apps/details?id=com.norvirel.laxmiapp&referrer=utm_source%3Dshrwts";
    public static final String ARATI_HIKE_SHARE_TEXT = "\nThis is the most universal Shree Laxmi app on play store.\n\nDownload now -  https://play.google.com/store/apps/details?id=com.norvirel.laxmiapp&referrer=utm_source%3Dshrhike";
    public static final String PHOTO_FRAME_SHARE_TEXT = "I just created a photo frame with lord Shree Laxmi.\nYou can create yours too.\nThis is the most universal Shree Laxmi app on play store.\n\nDownload now -  https://play.google.com/store/apps/details?id=com.norvirel.laxmiapp";
    public static final String SHARE_APP_TEXT = "This is the most universal Shree Laxmi app on play store.\n\nDownload now -  https://play.google.com/store/apps/details?id=com.norvirel.laxmiapp";

    public static final String PACKAGE_NAME = "com.norvirel.laxmiapp";

    /**
     * Used only by the bitmap methods, to reach getResources.
     */
    public Activity context;

    public Constants(Activity context) {
        System.out.println("in constuctor");
        this.context = context;
    }

    public Constants() {

    }

    /**
     * Each call builds a new array, so changes a caller makes do not affect later calls.
     */
    public int[] SetIntPhotoFrames1() {
        return new int[]{R.drawable.photoframe_1, R.drawable.photoframe_2, R.drawable.photoframe_3, R.drawable.photoframe_4};
    }

    /**
     * Four further frame drawables, listed in the same 1 to 4 order as SetIntPhotoFrames1.
     */
    public int[] SetIntPhotoFrames2() {
        return new int[]{R.drawable.photoframe_11, R.drawable.photoframe_22, R.drawable.photoframe_33, R.drawable.photoframe_44};
    }

    /**
     * Every call decodes all four frames at full size, so each returned array holds four new
     * bitmaps in memory.
     */
    public Bitmap[] SetBitmapPhotoFrames() {
        return new Bitmap[]{BitmapFactory.decodeResource(context.getResources(), R.drawable.photoframe_1),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.photoframe_2),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.photoframe_3),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.photoframe_4)
        };
    }

    /**
     * Bitmap versions of the drawables listed by SetIntLockscreenImages, in the same order.
     */
    public Bitmap[] SetLockscreenImages() {
        return new Bitmap[]{BitmapFactory.decodeResource(context.getResources(), R.drawable.g1),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.g2),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.g3),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.g4)};
    }

    public int[] SetIntLockscreenImages() {
        return new int[]{R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4};
    }

}
