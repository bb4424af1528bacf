// Stand-in for an ad SDK callback that receives a client.
package com.google.android.gms.internal.ads;

public interface l90 {
    void c(gh0 client);
}
