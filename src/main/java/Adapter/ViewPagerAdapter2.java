/*
 * Serves viewSize pages from two sources: positions below Constants.LOCKSCREEN_COUNT show a
 * drawable from Constants' lockscreen list, and later positions show the file at position minus
 * that count. Each page carries its own Intent for SingleImage with the position and viewSize,
 * plus the file path for file pages. Each time a page is built, it reads the saved "selectedbox"
 * index to set its checkbox.
 */
package Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirel.laxmiapp.CameraActivity;
import com.norvirel.laxmiapp.Constants;
import com.norvirel.laxmiapp.R;
import com.norvirel.laxmiapp.SingleImage;

/**
 * Lock-screen image pages: the built-in drawables first, then the files in filepath. The page
 * saved as "selectedbox" is ticked, and tapping a page opens SingleImage for it.
 */
public class ViewPagerAdapter2 extends PagerAdapter {
    private final Context context;
    /**
     * Must not exceed LOCKSCREEN_COUNT plus filepath.length, or file pages would index past the
     * array.
     */
    private final int viewSize;
    private final String[] filepath;
    private final int[] images = new Constants().SetIntLockscreenImages();

    public ViewPagerAdapter2(Context context, int viewSize, String[] filepath) {
        this.context = context;
        this.viewSize = viewSize;
        this.filepath = filepath;
    }

    @Override
    public int getCount() {
        return viewSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.lockscreen_page, container, false);
        ImageView image = page.findViewById(R.id.lockscreen_image);
        // Built per page and captured by the click listener, so each page opens SingleImage with
        // its own extras.
        final Intent intent = new Intent(context, SingleImage.class);
        intent.putExtra("position", position);
        intent.putExtra("ViewSize", viewSize);
        if (position < Constants.LOCKSCREEN_COUNT) {
            image.setImageResource(images[position]);
        } else {
            // For example, with a count of 4, position 4 reads filepath[0] and position 5 reads
            // filepath[1].
            String path = filepath[position - Constants.LOCKSCREEN_COUNT];
            image.setImageBitmap(CameraActivity.decodeSampledBitmapFromFile(path, 480, 800));
            intent.putExtra("filepath", path);
        }
        // Read on every instantiateItem rather than cached, so pages built after a new selection
        // show it; pages already built keep their old tick.
        int selected = context.getSharedPreferences(SingleImage.PREF_NAME, Context.MODE_PRIVATE)
                .getInt("selectedbox", -1);
        ((CheckBox) page.findViewById(R.id.checkboxSelectedImg)).setChecked(selected == position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(intent);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
