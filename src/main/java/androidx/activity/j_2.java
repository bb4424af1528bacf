package androidx.activity;

import com.elnotia.durgamaalivewallpaper.R;

/**
 * The styleable that ImageListPreference reads its image array from.
 */
public final class j_2 {
    public static final int[] a = R.styleable.ImageListPreference;
}
