// Stand-in for an ad SDK callback that receives a flag.
package com.google.android.gms.internal.ads;

public interface ah0 {
    void d(boolean enabled);
}
