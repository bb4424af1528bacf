package app.debug;

import android.content.Context;

import com.google.android.gms.internal.ads.m51;

/**
 * What the ad debug menu acts on: its context, the debug query of the shown ad and its loader.
 */
public final class DebugPanel {
    public final Context context;
    public final String debugQuery;
    public final m51 adLoader;

    public DebugPanel(Context context, String debugQuery, m51 adLoader) {
        this.context = context;
        this.debugQuery = debugQuery;
        this.adLoader = adLoader;
    }
}
