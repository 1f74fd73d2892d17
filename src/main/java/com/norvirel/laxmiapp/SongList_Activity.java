/*
 * Lists the song titles from Constants.SONGLIST_TEXT in a ListView, passing them with
 * Constants.songList to SongsListAdapter, which builds the rows.
 */
package com.norvirel.laxmiapp;

import Adapter.SongsListAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class SongList_Activity extends Activity {
    ListView songslist;
    private ArrayList<String> songsList = Constants.songList;
    public static String[] songTitles = Constants.SONGLIST_TEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songlist_activity_layout);

        songslist = findViewById(R.id.songs_listView);

        // Titles and the song list go to the adapter together, and the adapter decides how they
        // become rows.
        SongsListAdapter adapter = new SongsListAdapter(this,songTitles,songsList);
        songslist.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
