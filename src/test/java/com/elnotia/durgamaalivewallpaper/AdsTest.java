/*
 * Checks how the screens use interstitial and banner ads. InterstitialAd.load answers on the main
 * looper with a blank ad, and its show calls onAdShowed and then onAdDismissed at once, so the
 * tests drive each screen either by idling the looper or by calling a callback directly. Splash
 * and settings are followed from a loaded interstitial to the screen they leave for. Each screen's
 * banner must sit alone in its container, be loaded and be destroyed with the activity.
 */
package com.elnotia.durgamaalivewallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import java.time.Duration;

import ads.AdView;
import ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's interstitials and banners, through the ad SDK's stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void splashShowsItsLoadedInterstitialThenOpensTheMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // setup idles the main looper, so the posted load has already answered and this field
        // holds a loaded ad carrying the splash callback.
        InterstitialAd ad = splash.interstitialAd;
        assertTrue(ad.callback instanceof SplashAdCallback);
        // Five seconds runs the splash delay; show dismisses at once, so the dismiss path starts
        // ButtonScreen and swaps the ad field within this idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotSame(ad, splash.interstitialAd);
        assertEquals(ButtonScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsBackShowsTheLoadedInterstitialOrJustFinishes() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.interstitialAd.callback instanceof SettingsAdCallback);
        // Back shows the ad, which is dismissed at once; the field is cleared while the next load
        // is only posted, and the idle below delivers it.
        settings.onBackPressed();
        assertNull(settings.interstitialAd);
        assertTrue(settings.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertNotNull(settings.interstitialAd);

        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With no ad held, back must simply finish.
        settings.interstitialAd = null;
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anInterstitialThatFailsToShowStillLeavesTheScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Called directly because show never fails here; both screens must still move on.
        splash.interstitialAd.callback.onAdFailedToShowFullScreenContent();
        assertEquals(ButtonScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.interstitialAd.callback.onAdFailedToShowFullScreenContent();
        assertNull(settings.interstitialAd);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void eachScreenHoldsItsBannerAndDestroysIt() {
        for (Class<? extends Activity> screen : new Class[] {ButtonScreen.class, Back.class, SettingsActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(1, container.getChildCount());
            assertNotNull(banner.request);
            // Destroy runs onDestroy, which has to call destroy on the banner; the message names
            // the failing screen.
            controller.destroy();
            assertTrue(screen.getSimpleName(), banner.destroyed);
        }
    }
}
