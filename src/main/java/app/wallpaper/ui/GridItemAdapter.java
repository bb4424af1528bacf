/*
 * Adapter for a grid that shows a label and an image per cell, taken from two parallel arrays by
 * position.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotia.durgamaalivewallpaper.R;

public final class GridItemAdapter extends BaseAdapter {

    public final int[] imageIds;
    public final String[] labels;
    public final Context context;

    /**
     * The arrays are kept as given; imageIds must be at least as long as labels.
     */
    public GridItemAdapter(Context context, String[] labels, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        this.labels = labels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled view already holds the inflated grid_item layout, so only a fresh one is
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, null);
        }
        TextView textView = convertView.findViewById(R.id.grid_text);
        ImageView imageView = convertView.findViewById(R.id.logo);

        textView.setText(this.labels[position]);

        // Bottom padding of 20 pixels is set again on every bind, recycled views included.
        textView.setPadding(0, 0, 0, 20);
        imageView.setImageResource(this.imageIds[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        // The item count follows labels alone.
        return this.labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers get no item object.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }
}
