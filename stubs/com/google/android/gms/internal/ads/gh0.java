// Stand-in for the ad SDK's client that MultiCallback hands a wrapped context to.
package com.google.android.gms.internal.ads;

import wrappers.ContextHolder;

public interface gh0 {
    void P0(ContextHolder<?> context, String value, String packageName);
}
