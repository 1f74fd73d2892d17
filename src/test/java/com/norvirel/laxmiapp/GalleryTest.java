/*
 * Exercises the gallery from folder to viewer. Images written into the app folder on external
 * storage show up as grid cells. A tapped cell starts AppGallary_Single with parallel path and
 * name arrays, and the viewer's pager opens on the tapped index with that file's name and a
 * decoded image. With no folder at all, the gallery shows a toast and sets no adapter.
 */
package com.norvirel.laxmiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Writes a PNG of the given size into the app folder on external storage.
     */
    static File appFolderImage(String name, int width, int height) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), Constants.PHOTO_FRAMES_FOLDER);
        // Creates the folder if needed, so the first call in a test succeeds; LockscreenTest
        // reuses this helper too.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void gridShowsFolderImagesAndTapOpensViewerOnIt() throws IOException {
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            appFolderImage(name, 30, 20);
        }
        AppGallary gallery = Robolectric.buildActivity(AppGallary.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gridview);
        shadowOf(grid).populateItems();
        // Three files give exactly three cells, so the cell count follows the folder contents.
        assertEquals(3, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        // Clicks cell 1 with id 1, matching ImageAdapter's getItemId, which returns the position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        String[] paths = viewer.getStringArrayExtra("filepath");
        String[] names = viewer.getStringArrayExtra("filename");
        assertEquals(3, paths.length);
        // The listing order of the files is not fixed, so only the pairing of path and name at one
        // index is checked, not a particular file name.
        assertEquals(new File(paths[1]).getName(), names[1]);

        ViewPager pager = Robolectric.buildActivity(AppGallary_Single.class, viewer).setup().get()
                .findViewById(R.id.pager_gallary);
        assertEquals(1, pager.getCurrentItem());
        View page = Pages.shown(pager);
        assertEquals(names[1], ((TextView) page.findViewById(R.id.gallery_name)).getText());
        assertNotNull(((ImageView) page.findViewById(R.id.gallery_image)).getDrawable());
    }

    @Test
    public void missingFolderSaysNothingToDisplay() {
        AppGallary gallery = Robolectric.buildActivity(AppGallary.class).setup().get();
        assertEquals("Nothing to Display", ShadowToast.getTextOfLatestToast());
        // A missing folder leaves no adapter at all rather than an empty one.
        assertNull(((GridView) gallery.findViewById(R.id.gridview)).getAdapter());
    }
}
