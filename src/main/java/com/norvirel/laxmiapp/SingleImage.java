/*
 * Shows one image full screen and lets the user mark it as the chosen one. The launching intent
 * supplies a position and a count. Positions below Constants.LOCKSCREEN_COUNT load a bundled
 * resource, and higher ones load the file at the passed path. The checkbox saves the choice to the
 * "LockItem" preferences as a position plus a URI to a JPEG copy made by bitmapToUriConverter,
 * which must succeed before anything is stored.
 */
package com.norvirel.laxmiapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class SingleImage extends AppCompatActivity {

    ImageView mSingleImage;
    CheckBox mSelectedBox;
    Bitmap bmp=null;
    int position,ViewSize;
    String filepath;
    Constants constants = new Constants(this);
    int[] bitmaps = constants.SetIntLockscreenImages();
    public static final String PREF_NAME = "LockItem";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_image_activity);
        mSingleImage = findViewById(R.id.single_img);
        mSelectedBox = findViewById(R.id.selectedbox);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        ViewSize = getIntent().getIntExtra("ViewSize",0);
        position = getIntent().getIntExtra("position",0);
        // The path is read only when the count exceeds the bundled total; otherwise filepath stays
        // null.
        if (ViewSize > Constants.LOCKSCREEN_COUNT)
            filepath = getIntent().getStringExtra("filepath");

        // Positions 0 to LOCKSCREEN_COUNT-1 index the bundled resource array. For example, with a
        // count of 5, position 4 is a resource and position 5 is a file.
        if (position < Constants.LOCKSCREEN_COUNT) {
            bmp = BitmapFactory.decodeResource(getResources(), bitmaps[position]);
        } else {
            bmp = BitmapFactory.decodeFile(filepath);
        }
        System.out.println("position single : "+position+ " "+ViewSize+"  "+bmp + " "+filepath);
        mSingleImage.setImageBitmap(bmp);

        // -1 is the stored value for no selection, so the box starts ticked only when this
        // position matches the saved one.
        int previous_selectedBox = sharedPreferences.getInt("selectedbox",-1);
        if (previous_selectedBox == position)
            mSelectedBox.setChecked(true);
        else
            mSelectedBox.setChecked(false);

        mSelectedBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking saves a fresh JPEG copy of this image, records its position and URI,
                // then closes the screen. If no copy can be written, the tick is undone and
                // nothing is saved.
                if(mSelectedBox.isChecked()){
                    mSelectedBox.setChecked(true);
                    Uri imageUri = bitmapToUriConverter(bmp);
                    if (imageUri == null) {
                        mSelectedBox.setChecked(false);
                        return;
                    }
                    editor.putInt("selectedbox", position);
                    editor.putString("imgUri", imageUri.toString());
                    // commit writes synchronously, so the choice is stored before finish closes
                    // the screen.
                    editor.commit();
                    System.out.println("else checkbox : "+mSelectedBox.isChecked());
                    finish();
                }
                else {
                    // Unchecking falls back to the first built-in image
                    Bitmap firstImage = BitmapFactory.decodeResource(getResources(), bitmaps[0]);
                    Uri imageUri = bitmapToUriConverter(firstImage);
                    if (imageUri == null) {
                        mSelectedBox.setChecked(true);
                        return;
                    }
                    mSelectedBox.setChecked(false);
                    // Position -1 clears the selection, while the saved URI still points at a copy
                    // of the first bundled image.
                    editor.putInt("selectedbox", -1);
                    editor.putString("imgUri", imageUri.toString());
                    editor.commit();
                    System.out.println("if checkbox : "+mSelectedBox.isChecked());
                }
            }
        });
    }

    /**
     * Returns a file URI to a new JPEG in the app's private files directory, or null if any step
     * throws. getFilesDir and openFileOutput use the same directory, so the File built here names
     * the file actually written.
     */
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            Bitmap finalBitmap = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), true);
            // A random int names the file, so each call makes a new file, such as Image-1234.jpeg
            // after a negative draw. Earlier copies are not removed here.
            File file = new File(this.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            FileOutputStream out = this.openFileOutput(file.getName(), Context.MODE_PRIVATE);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }
}
