/*
 * Opens CameraActivity from the main screen's photo button and drives its onActivityResult
 * directly, then reads back the "uri" and "uri_ori" keys of the default preferences. Request code
 * 1 with a data Uri must store that Uri as is. Request code 1777 reads image.jpg from external
 * storage and must store a file Uri for a reduced copy in the app's files. A cancelled result, or
 * a 1777 result with no readable photo, must store neither key.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private MainActivity main;

    /**
     * Sets main as a side effect, which preferences() needs, so each test opens the dialog first.
     */
    private CameraActivity openDialog() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.open_photo).performClick();
        main.getFragmentManager().executePendingTransactions();
        return (CameraActivity) main.getFragmentManager().findFragmentByTag("camera");
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(main);
    }

    @Test
    public void galleryPickStoresPickedUri() {
        String picked = "content://media/external/images/media/7";
        openDialog().onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
        assertEquals(picked, preferences().getString("uri", null));
        assertEquals(picked, preferences().getString("uri_ori", null));
    }

    @Test
    public void cameraCaptureStoresSmallerCopyInAppFiles() throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 1000 by 1600 JPEG; the copy is expected at 500 by 800, half of each side.
            Bitmap.createBitmap(1000, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No Intent is passed, so the 1777 path must find the photo by its fixed file name rather
        // than in the result data.
        openDialog().onActivityResult(1777, Activity.RESULT_OK, null);
        Uri copy = Uri.parse(preferences().getString("uri", null));
        assertEquals(copy.toString(), preferences().getString("uri_ori", null));
        assertEquals("file", copy.getScheme());
        File file = new File(copy.getPath());
        assertEquals(main.getFilesDir(), file.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals(500, bounds.outWidth);
        assertEquals(800, bounds.outHeight);
    }

    @Test
    // Native graphics, as on a device, decodes no bitmap from a file that holds none.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelledOrEmptyResultStoresNothing() {
        CameraActivity dialog = openDialog();
        dialog.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // Nothing writes image.jpg in this test, so the 1777 path has no photo to decode.
        dialog.onActivityResult(1777, Activity.RESULT_OK, null);
        assertFalse(preferences().contains("uri"));
        assertFalse(preferences().contains("uri_ori"));
    }
}
