/*
 * Shows a grid of the image files in the app's folder on external storage and opens a full-screen
 * pager when one is tapped. The folder listing fills an ImageAdapter by index and also fills two
 * parallel arrays of absolute paths and file names. The click handler passes those arrays, with
 * the tapped position, to AppGallary_Single. When the folder does not exist, a toast is shown and
 * the grid gets no adapter.
 */
package com.norvirel.laxmiapp;

import Adapter.ImageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class AppGallary extends Activity {
    private ImageAdapter imageAdapter;
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    private File[] listFile;
    AdView mAdView;

    /**
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appgallary_activity);

        GridView gridview = findViewById(R.id.gridview);
        TextView select = findViewById(R.id.selection_name);
        select.setText("Gallery");
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Example: a storage root of <root> gives <root>/Shree Laxmi App/, ending in a slash.
        String targetPath = ExternalStorageDirectoryPath + "/" + Constants.PHOTO_FRAMES_FOLDER + "/";
        File targetDirectory = new File(targetPath);
        File[] targetFiles = targetDirectory.listFiles();
        if (targetDirectory.exists()) {
            // The adapter is sized to the file count and then filled slot by slot, so slot i holds
            // the absolute path of file i.
            imageAdapter = new ImageAdapter(this, targetFiles.length);
            for (int i = 0; i < targetFiles.length; i++) {
                imageAdapter.add(targetFiles[i].getAbsolutePath(), i);
            }
            gridview.setAdapter(imageAdapter);
            // The path and name arrays come from this second listing, and the click handler
            // indexes them by grid position, so both listings must return the same order.
            listFile = targetDirectory.listFiles();

            FilePathStrings = new String[listFile.length];
            FileNameStrings = new String[listFile.length];

            // Path i and name i describe the same file; this is the pairing sent to
            // AppGallary_Single.
            for (int i = 0; i < listFile.length; i++) {
                FilePathStrings[i] = listFile[i].getAbsolutePath();
                FileNameStrings[i] = listFile[i].getName();
            }

        } else
            Toast.makeText(getApplicationContext(), "Nothing to Display", Toast.LENGTH_SHORT).show();


        gridview.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent;
                intent = new Intent(AppGallary.this, AppGallary_Single.class);
                // The whole arrays are sent so the pager can swipe through every file, and
                // position chooses the first page shown.
                intent.putExtra("filepath", FilePathStrings);
                intent.putExtra("filename", FileNameStrings);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
