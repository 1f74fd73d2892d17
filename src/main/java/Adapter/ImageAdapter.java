/*
 * Backs a GridView with one square, center-cropped ImageView per slot of a fixed-size path array
 * that callers fill through add(path, index). getCount reports the array size, not how many paths
 * were added, so each slot should be filled before the grid draws.
 */
package Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.norvirel.laxmiapp.CameraActivity;

/**
 * Grid of image thumbnails, one cell per path added.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final String[] paths;

    public ImageAdapter(Context context, int size) {
        this.context = context;
        this.paths = new String[size];
    }

    public void add(String path, int index) {
        paths[index] = path;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 110 dp in pixels; at density 2.0 this is 220 px, the same size the file is decoded
            // for below.
            int size = (int) (110 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set outside the null check so a recycled cell shows the image of its new position.
        imageView.setImageBitmap(CameraActivity.decodeSampledBitmapFromFile(paths[position], 220, 220));
        return imageView;
    }
}
