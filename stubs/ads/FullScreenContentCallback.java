// Stand-in for the ad SDK's full-screen content callback base: each call does nothing.
package ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
