/*
 * Builds a screen listing sangraha names loaded from the local database through DatabaseAccess,
 * with a banner ad. The database is opened, queried and closed inside onCreate, so the adapter
 * gets a list that is already loaded and holds no database connection.
 */
package com.norvirel.laxmiapp;

import Adapter.SangrahaListAdapter;

import Helper.DatabaseAccess;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AaratiSangraha_Activity extends AppCompatActivity {
    ListView Sangraha_ListView;
    AdView mAdView;
    SangrahaListAdapter sangrahaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aarati_sangraha_activity_layout);
        Sangraha_ListView = findViewById(R.id.sangraha_listView);
        mAdView = findViewById(R.id.adView);
        // Ad loading starts before the database work, using a default request with no extra
        // settings.
        AdRequest adRequest_adView = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_adView);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(AaratiSangraha_Activity.this);
        databaseAccess.open();
        List<String> sangrahaNames = databaseAccess.getSangrahaName();
        databaseAccess.getSangrahaText();
        // Closed before the adapter is built, so the returned list must stay usable after the
        // connection is closed.
        databaseAccess.close();
        sangrahaListAdapter = new SangrahaListAdapter(AaratiSangraha_Activity.this,sangrahaNames);
        Sangraha_ListView.setAdapter(sangrahaListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
