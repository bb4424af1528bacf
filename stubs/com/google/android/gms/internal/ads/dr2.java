// Stand-in for an ad SDK type that the app only passes along.
package com.google.android.gms.internal.ads;

public class dr2 {
}
