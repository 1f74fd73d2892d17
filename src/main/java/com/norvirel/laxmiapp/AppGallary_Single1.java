/*
 * Pager screen whose pages are built by ViewPagerAdapter2 from a page count (ViewSize) and an
 * optional array of file paths, opening at the position passed in the intent.
 */
package com.norvirel.laxmiapp;

import Adapter.ViewPagerAdapter2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AppGallary_Single1 extends AppCompatActivity {
    int position, ViewSize;
    Bitmap[] bitmaps;
    String[] filepath;
    ViewPager viewPager;
    PagerAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appgallary_single1_activity);
        position = this.getIntent().getIntExtra("position", 0);
        // A missing ViewSize extra yields 0.
        ViewSize = this.getIntent().getIntExtra("ViewSize", 0);
        // Paths are read when file images follow the built-in ones, as in SingleImage.
        if (ViewSize > Constants.LOCKSCREEN_COUNT) {
            // Example: with ViewSize 6 and LOCKSCREEN_COUNT 4 the paths are read; with ViewSize 4
            // or less, filepath stays null and the adapter receives null.
            filepath = this.getIntent().getStringArrayExtra("filepath");
        }
        viewPager = findViewById(R.id.pager_gallary1);
        adapter = new ViewPagerAdapter2(this, ViewSize, filepath);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

        // The listener is on the pager itself, so v is the ViewPager, and the lookup returns the
        // first checkbox with that ID among all of its page views.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox selectedimg = v.findViewById(R.id.checkboxSelectedImg);
                System.out.println("Hello....." + selectedimg.isChecked());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
