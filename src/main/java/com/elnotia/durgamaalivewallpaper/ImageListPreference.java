/*
 * List preference whose dialog rows show an image beside each entry. The constructor resolves a
 * string array of drawable paths from a styled attribute into resource ids. onPrepareDialogBuilder
 * passes those ids, the entries and the index of the stored value to CheckableItemAdapter.
 */
package com.elnotia.durgamaalivewallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import app.wallpaper.ui.CheckableItemAdapter;

public class ImageListPreference extends ListPreference {
    public int[] entryImageIds = null;
    public int[] valueImageIds = null;

    public ImageListPreference(Context context, AttributeSet attrs ) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
        // Both arrays use getIndexCount() - 1 as the styleable index and -1 as the default
        // resource id.
        String[] entrydrawables = context.getResources().getStringArray(a.getResourceId(a.getIndexCount() - 1, -1));
        String[] valuedrawables = context.getResources().getStringArray(a.getResourceId(a.getIndexCount() - 1, -1));

        entryImageIds = new int[entrydrawables.length];
        valueImageIds = new int[valuedrawables.length];

        for (int i = 0; i < entrydrawables.length; i++) {
            // Takes the text after the first slash up to the last dot, so res/drawable/icon.png
            // gives drawable/icon, which getIdentifier accepts as type/name with a null type. A
            // path without a dot makes substring throw, and an unknown name yields id 0.
            String drawableName = entrydrawables[i].substring(entrydrawables[i].indexOf('/') + 1, entrydrawables[i].lastIndexOf('.'));
            entryImageIds[i] = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
        }
        for (int i = 0; i < valuedrawables.length; i++) {
            String drawableName = valuedrawables[i].substring(valuedrawables[i].indexOf('/') + 1, valuedrawables[i].lastIndexOf('.'));
            valueImageIds[i] = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
        }
        a.recycle();
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // A stored value missing from the entry values gives -1, and an unset key falls back to
        // the value 1.
        final int selected = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
        final int amountselected = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
        CheckableItemAdapter adapter = new CheckableItemAdapter(getContext(),
                R.layout.listitem, getEntries(), entryImageIds, selected);
        CheckableItemAdapter amountadapter = new CheckableItemAdapter(getContext(),
                R.layout.listitem_for_amount, getEntries(), valueImageIds, amountselected);
        builder.setAdapter(adapter, this);
        builder.setAdapter(amountadapter, this);
        super.onPrepareDialogBuilder(builder);
    }

}
