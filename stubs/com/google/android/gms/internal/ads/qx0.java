// Stand-in for an ad SDK callback that receives a result.
package com.google.android.gms.internal.ads;

public interface qx0 {
    void f_6(Object result);
}
