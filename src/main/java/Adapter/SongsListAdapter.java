/*
 * Shows song titles in song_list_row rows and ties each row to the asset path in songs at the same
 * index. At most one MediaPlayer is alive at a time: play releases the current one first, and the
 * playing field remembers its position so a second tap stops instead of restarting. The alarm-tone
 * button stores only the row index, under "alarmtone" in the "SetAsSp" preferences.
 */
package Adapter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirel.laxmiapp.R;

import java.util.ArrayList;

/**
 * One row per song title. Tapping a row plays its song, tapping it again stops it; the row's
 * button saves it as the alarm tone that AlarmClass plays.
 */
public class SongsListAdapter extends ArrayAdapter<String> {
    /**
     * Asset paths parallel to the titles; songs.get(position) must exist for each row tapped.
     */
    private final ArrayList<String> songs;
    private MediaPlayer mediaPlayer;
    private int playing = -1;

    public SongsListAdapter(Context context, String[] titles, ArrayList<String> songs) {
        super(context, R.layout.song_list_row, R.id.song_title, titles);
        this.songs = songs;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(position);
            }
        });
        row.findViewById(R.id.set_alarm_tone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().getSharedPreferences("SetAsSp", Context.MODE_PRIVATE).edit()
                        .putInt("alarmtone", position).commit();
            }
        });
        return row;
    }

    /**
     * Stops what plays; starts the song at position unless it was the one playing.
     */
    private void play(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Example: row 3 plays and row 3 is tapped again; the player was just released and playing
        // goes back to -1, so nothing new starts.
        if (playing == position) {
            playing = -1;
            return;
        }
        // Cleared before the try so a failed load leaves no position marked as playing.
        playing = -1;
        try {
            AssetFileDescriptor afd = getContext().getAssets().openFd(songs.get(position));
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Reached only when start succeeds; an exception in openFd, setDataSource or prepare
            // is printed and leaves playing at -1.
            playing = position;
        } catch (Exception e) {
            System.out.println("SongsListAdapter : " + e);
        }
    }
}
