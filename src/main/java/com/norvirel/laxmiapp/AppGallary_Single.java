/*
 * Full-screen pager over the saved gallery images, opened from the grid with the path and name
 * arrays and the tapped position as intent extras. Both arrays go to ViewPagerAdapter1, and the
 * pager then moves to that position.
 */
package com.norvirel.laxmiapp;

import Adapter.ViewPagerAdapter1;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AppGallary_Single extends Activity {
    PagerAdapter adapter;
    int position;
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_gallary__single);
        // A missing "position" extra falls back to the first page.
        position = getIntent().getIntExtra("position", 0);
        String[] filepath = getIntent().getStringArrayExtra("filepath");
        String[] filename = getIntent().getStringArrayExtra("filename");
        viewPager = findViewById(R.id.pager_gallary);
        adapter = new ViewPagerAdapter1(this, filepath, filename);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
