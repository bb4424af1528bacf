// Stand-in for the ad SDK's full-screen content callback base: each call does nothing.
package androidx.activity.result;

public abstract class c_2 {
    public void b() {
    }

    public void d() {
    }

    public void f() {
    }
}
