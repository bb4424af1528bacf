/*
 * Array adapter for a list of labels with an image and a check mark per row. getView builds two
 * row layouts from the same label and image, checks the row at the stored position in each, and
 * returns one of them.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.elnotia.durgamaalivewallpaper.R;

public final class CheckableItemAdapter extends ArrayAdapter<CharSequence> {

    public int mChecked = 0;
    public int mCheckedAmount = 0;
    public int[] imageIds = null;
    public int[] amountImageIds = null;

    public CheckableItemAdapter(Context context, int resource,
                             CharSequence[] charSequences, int[] imageIds, int checkedPosition) {
        super(context, resource, charSequences);
        this.mChecked = checkedPosition;
        this.imageIds = imageIds;

        // Both checked positions come from the same argument and both image arrays are the same
        // array, so the two layouts start in step.
        this.mCheckedAmount = checkedPosition;
        this.amountImageIds = imageIds;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();

        // Both views are inflated fresh on every call; convertView is never reused.
        View listItemView = inflater.inflate(R.layout.listitem, parent, false);
        View listItemViewAmount = inflater.inflate(R.layout.listitem_for_amount, parent, false);

        ImageView image = listItemView.findViewById(R.id.image);
        ImageView imageAmount = listItemViewAmount.findViewById(R.id.image1);
        // The image array needs an entry for every item position, else
        // ArrayIndexOutOfBoundsException.
        image.setImageResource(this.imageIds[position]);
        imageAmount.setImageResource(this.amountImageIds[position]);
        CheckedTextView checkedTextView = listItemView.findViewById(R.id.check);
        CheckedTextView checkedTextViewAmount = listItemViewAmount.findViewById(R.id.check1);
        checkedTextView.setText(getItem(position));
        checkedTextViewAmount.setText(getItem(position));

        if (position == this.mChecked) {
            checkedTextView.setChecked(true);
        }
        if (position == this.mCheckedAmount) {
            checkedTextViewAmount.setChecked(true);
        }

        if (listItemViewAmount.isSelected()) {
            return listItemView;
        } else {
            return listItemViewAmount;
        }
    }
}
