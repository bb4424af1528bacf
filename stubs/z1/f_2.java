// Stand-in for the ad SDK's banner size under its second name.
package z1;

import android.content.Context;

import ads.AdSize;

public final class f_2 extends AdSize {
    public f_2(int width, int height) {
        super(width, height);
    }

    public static f_2 a(Context context, int width) {
        AdSize size = forWidth(context, width);
        return new f_2(size.width, size.height);
    }
}
