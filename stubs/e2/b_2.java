// Stand-in for the ad SDK's initialization listener under its second name.
package e2;

import initialization.InitializationListener;

public interface b_2 extends InitializationListener {
    void a();

    @Override
    default void onInitialized() {
        a();
    }
}
