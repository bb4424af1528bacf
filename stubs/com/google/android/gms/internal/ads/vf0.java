// Stand-in for the ad SDK's ad view that MultiCallback acts on.
package com.google.android.gms.internal.ads;

public interface vf0 {
    void N0();

    vf0 K();

    void j();
}
