// Stand-in for the ad SDK's banner size: the given width in dp, a standard banner's height.
package ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize forWidth(Context context, int width) {
        return new AdSize(width, 50);
    }
}
