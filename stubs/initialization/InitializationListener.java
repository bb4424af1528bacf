// Stand-in for the ad SDK's initialization listener (no ad SDK is served).
package initialization;

public interface InitializationListener {
    void onInitialized();
}
