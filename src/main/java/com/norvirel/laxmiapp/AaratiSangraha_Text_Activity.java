/*
 * Opens a swipeable pager of sangraha entries, starting at the index passed in the "pos" intent
 * extra. Names and texts are both loaded in one open/close session of DatabaseAccess and handed
 * together to ViewPagerAdapter.
 */
package com.norvirel.laxmiapp;

import Adapter.ViewPagerAdapter;

import Helper.DatabaseAccess;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class AaratiSangraha_Text_Activity extends AppCompatActivity {
    PagerAdapter adapter;
    int position;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aarati_sangraha_text_layout);
        // A missing "pos" extra falls back to 0, the first page.
        position = getIntent().getIntExtra("pos", 0);
        System.out.println("position : " + position);
        viewPager = findViewById(R.id.pager1);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        List<String> sangrahaNames = databaseAccess.getSangrahaName();
        List<String> sangrahaTexts = databaseAccess.getSangrahaText();
        // Both lists are fetched before close, so the adapter works only from data already in
        // memory.
        databaseAccess.close();
        System.out.println("databasee : " + sangrahaNames);
        adapter = new ViewPagerAdapter(this, sangrahaNames, sangrahaTexts);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to move to; ViewPager clamps an index
        // past the last page.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
