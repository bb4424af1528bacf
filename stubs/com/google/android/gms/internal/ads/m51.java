// Stand-in for the ad SDK's ad loader: f() answers the state it was made with.
package com.google.android.gms.internal.ads;

public class m51 {
    public final boolean state;

    public m51(boolean state) {
        this.state = state;
    }

    public boolean f() {
        return state;
    }
}
