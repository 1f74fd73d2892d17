/*
 * Pages through image files, inflating gallery_page for each position on demand: the image is
 * decoded from filepath and the caption taken from filename at the same index. The page count
 * comes from filepath alone, so filename must be at least as long. Each page view doubles as the
 * pager's key object, matched by identity and removed again in destroyItem.
 */
package Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirel.laxmiapp.CameraActivity;
import com.norvirel.laxmiapp.R;

/**
 * One page per gallery image, showing the image and its file name.
 */
public class ViewPagerAdapter1 extends PagerAdapter {
    private final Context context;
    private final String[] filepath;
    private final String[] filename;

    public ViewPagerAdapter1(Context context, String[] filepath, String[] filename) {
        this.context = context;
        this.filepath = filepath;
        this.filename = filename;
    }

    @Override
    public int getCount() {
        return filepath.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The image is decoded for a 480 by 800 target, larger than the 220 by 220 used for grid
        // cells.
        View page = LayoutInflater.from(context).inflate(R.layout.gallery_page, container, false);
        ((ImageView) page.findViewById(R.id.gallery_image)).setImageBitmap(
                CameraActivity.decodeSampledBitmapFromFile(filepath[position], 480, 800));
        ((TextView) page.findViewById(R.id.gallery_name)).setText(filename[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
