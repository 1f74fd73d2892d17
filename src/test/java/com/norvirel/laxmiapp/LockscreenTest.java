/*
 * Covers the lock-screen image choice from both ends. The first test goes from the main screen to
 * the pager and checks the page count and that only the saved page is ticked. It also checks that
 * tapping a page starts SingleImage with the position, the page count and, for file pages only,
 * the file path. The other tests open SingleImage directly and check what ticking and unticking
 * write into SingleImage.PREF_NAME: the position under "selectedbox" and, under "imgUri", a JPEG
 * copy whose width shows its source.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {

    @Test
    public void mainOpensPagerOverBuiltInAndFolderImagesWithSavedPageTicked() throws IOException {
        File image = GalleryTest.appFolderImage("own.png", 30, 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.open_lockscreen).performClick();
        Intent pages = shadowOf(main).getNextStartedActivity();
        // Saved after the click but before the pager is built, so pages read it when they are
        // instantiated.
        main.getSharedPreferences(SingleImage.PREF_NAME, Context.MODE_PRIVATE).edit().putInt("selectedbox", 2).commit();

        AppGallary_Single1 lockscreen = Robolectric.buildActivity(AppGallary_Single1.class, pages).setup().get();
        ViewPager pager = lockscreen.findViewById(R.id.pager_gallary1);
        // Five pages from one folder image means four built-in pages come first, so position 4 is
        // the file.
        assertEquals(5, pager.getAdapter().getCount());
        // Page 0 is shown first and is not the saved page 2, so its box is clear.
        assertFalse(((CheckBox) Pages.shown(pager).findViewById(R.id.checkboxSelectedImg)).isChecked());
        pager.setCurrentItem(2, false);
        assertTrue(((CheckBox) Pages.shown(pager).findViewById(R.id.checkboxSelectedImg)).isChecked());
        Pages.shown(pager).performClick();
        Intent builtIn = shadowOf(lockscreen).getNextStartedActivity();
        assertEquals(2, builtIn.getIntExtra("position", -1));
        // Built-in pages carry no path, so their intent has no "filepath" extra.
        assertNull(builtIn.getStringExtra("filepath"));

        pager.setCurrentItem(4, false);
        ImageView shown = Pages.shown(pager).findViewById(R.id.lockscreen_image);
        // Width 30 is the file's own width, unchanged under the 480 by 800 decode target.
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        Pages.shown(pager).performClick();
        Intent file = shadowOf(lockscreen).getNextStartedActivity();
        assertEquals(SingleImage.class.getName(), file.getComponent().getClassName());
        assertEquals(4, file.getIntExtra("position", -1));
        assertEquals(5, file.getIntExtra("ViewSize", -1));
        assertEquals(image.getAbsolutePath(), file.getStringExtra("filepath"));
    }

    @Test
    public void tickingBuiltInImageSavesItsPositionAndCopy() throws IOException {
        SingleImage single = openSingleImage(2, null);
        // Position 2 must show drawable g3, checked through the resource id the bitmap was created
        // from.
        assertEquals(R.drawable.g3, shadowOf(((BitmapDrawable) ((ImageView) single.findViewById(R.id.single_img))
                .getDrawable()).getBitmap()).getCreatedFromResId());
        CheckBox box = single.findViewById(R.id.selectedbox);
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals(2, lockItem(single).getInt("selectedbox", -1));
        // The copy saved for this built-in image is 48 wide, the same width the unticking fallback
        // gives in the next test; a folder image of width 30 gives 30.
        assertEquals(48, savedImageWidth(single));
        // Ticking closes SingleImage, while unticking or a failed tick leaves it open.
        assertTrue(single.isFinishing());
    }

    @Test
    public void untickingFileImageFallsBackToFirstImageAndTickingAgainSavesItAgain() throws IOException {
        String path = GalleryTest.appFolderImage("own.png", 30, 20).getAbsolutePath();
        SingleImage single = openSingleImage(4, path);
        ((CheckBox) single.findViewById(R.id.selectedbox)).performClick();
        assertEquals(4, lockItem(single).getInt("selectedbox", -1));
        assertEquals(30, savedImageWidth(single));

        // A new SingleImage on the same position shows the box already ticked, since "selectedbox"
        // now holds 4.
        single = openSingleImage(4, path);
        CheckBox box = single.findViewById(R.id.selectedbox);
        assertTrue(box.isChecked());
        box.performClick();
        // The default 0 differs from the expected -1, so this proves -1 was written rather than
        // the key being absent.
        assertEquals(-1, lockItem(single).getInt("selectedbox", 0));
        assertEquals(48, savedImageWidth(single));
        assertFalse(single.isFinishing());

        // Ticking again on the same screen restores position 4 and a copy of the 30-pixel-wide
        // file.
        box.performClick();
        assertEquals(4, lockItem(single).getInt("selectedbox", -1));
        assertEquals(30, savedImageWidth(single));
    }

    @Test
    // Native graphics, as on a device, decodes no bitmap from a file that holds none.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tickingUnreadableFileKeepsItUnticked() throws IOException {
        File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        // Holds text bytes only, so native decoding returns no bitmap and the tick must fail.
        Files.write(notImage.toPath(), "no image".getBytes());
        SingleImage single = openSingleImage(4, notImage.getAbsolutePath());
        CheckBox box = single.findViewById(R.id.selectedbox);
        box.performClick();
        assertFalse(box.isChecked());
        // Nothing is written at all, not even -1.
        assertFalse(lockItem(single).contains("selectedbox"));
        assertFalse(single.isFinishing());
    }

    private static SingleImage openSingleImage(int position, String filepath) {
        // A null filepath still puts the extra but with a null value, as for built-in pages, whose
        // intent carries no path.
        Intent intent = new Intent().putExtra("position", position).putExtra("ViewSize", 5)
                .putExtra("filepath", filepath);
        return Robolectric.buildActivity(SingleImage.class, intent).setup().get();
    }

    private static SharedPreferences lockItem(Context context) {
        return context.getSharedPreferences(SingleImage.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The width of the JPEG that imgUri names, which must lie in the app's files.
     */
    private static int savedImageWidth(Context context) throws IOException {
        File saved = new File(Uri.parse(lockItem(context).getString("imgUri", null)).getPath());
        assertEquals(context.getFilesDir(), saved.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Bounds-only decoding fills outWidth without allocating the pixels.
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the copy is JPEG even when the source
        // was a PNG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return bounds.outWidth;
    }
}
