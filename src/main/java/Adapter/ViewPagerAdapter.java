/*
 * Builds each ViewPager page on demand by inflating sangraha_page and filling its two TextViews
 * from names and texts at the same position. The page view itself is the key object handed back to
 * the pager, so isViewFromObject is an identity check and destroyItem removes that view. names
 * alone sets the page count, so texts needs at least as many entries.
 */
package Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirel.laxmiapp.R;

import java.util.List;

/**
 * One page per sangraha entry, showing its name and its text.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> names;
    private final List<String> texts;

    public ViewPagerAdapter(Context context, List<String> names, List<String> texts) {
        this.context = context;
        this.names = names;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the explicit addView below attaches it exactly once.
        View page = LayoutInflater.from(context).inflate(R.layout.sangraha_page, container, false);
        ((TextView) page.findViewById(R.id.sangraha_name)).setText(names.get(position));
        ((TextView) page.findViewById(R.id.sangraha_text)).setText(texts.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
