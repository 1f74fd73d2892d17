/*
 * Lets ArrayAdapter put each name into a sangraha_list_row view, then makes the whole row start
 * AaratiSangraha_Text_Activity with the row's position as the int extra "pos".
 */
package Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirel.laxmiapp.AaratiSangraha_Text_Activity;
import com.norvirel.laxmiapp.R;

import java.util.List;

/**
 * One row per sangraha name. Tapping row N opens the reader on entry N.
 */
public class SangrahaListAdapter extends ArrayAdapter<String> {

    public SangrahaListAdapter(Context context, List<String> names) {
        super(context, R.layout.sangraha_list_row, names);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh listener is set on every call, so a recycled row always carries the position it
        // now shows.
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AaratiSangraha_Text_Activity.class);
                // The reader falls back to entry 0 when no "pos" is given, as AaratiTest checks.
                intent.putExtra("pos", position);
                getContext().startActivity(intent);
            }
        });
        return row;
    }
}
