/*
 * Drives each screen and checks what it starts, shows or stores: the splash delay, the main
 * screen's buttons, link and back key, the settings summaries and image-list dialog, the grid of
 * other apps with its exit dialog, and the home-screen widget. started pops the next started
 * intent from the activity's shadow, and dialogs come from the latest one the shadow layer
 * recorded. Dialog clicks post their handling, so press and the tests idle the main looper after
 * each one before checking results.
 */
package com.elnotia.durgamaalivewallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each screen opens from its start and does its job. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Each call takes one intent off the queue, so two calls read two starts. An explicit intent
     * gives its class name, and an implicit one gives "action data", e.g. the chooser with no data
     * gives its action plus " null".
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /**
     * The resource id the row's image was inflated from, for comparing with R.drawable ids.
     */
    static int imageOf(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashOpensTheMainScreenAfterFiveSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Clearing the ad leaves only the timer: nothing is started after 4 seconds, and
        // ButtonScreen is started at the 5th.
        splash.interstitialAd = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ButtonScreen.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenButtonsLinkAndBackKey() {
        ButtonScreen main = Robolectric.buildActivity(ButtonScreen.class).setup().get();
        main.setButton.performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER + " null", started(main));
        main.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), started(main));
        // The policy text must hold a link span; only the first span's URL is checked.
        URLSpan[] links = ((Spanned) main.policyText.getText()).getSpans(0, main.policyText.length(), URLSpan.class);
        assertEquals("http://privacypolicy.example/privacy-policy.html", links[0].getURL());

        // From here startActivity throws for intents nothing resolves. The chooser click must
        // survive that and queue no start, so the next intent read is Back's.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.setButton.performClick();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(Back.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsSummariesFollowTheStoredValues() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With nothing stored, the defaults give these five summaries, and background 1 is also
        // set as the window background.
        assertEquals("Normal|Medium|From top to bottom|Background 1|All flowers", summaries(settings));
        assertEquals(R.drawable.pic1, shadowOf(settings.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        // Setting a value updates its summary at once: "20" gives Slow.
        settings.fallingSpeedPref.setValue("20");
        assertEquals("Slow", settings.fallingSpeedPref.getSummary());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Values are read when the screen is created, so a new one is built. "30" gives Many, "00"
        // Fast, direction "1" bottom to top, backgrounds "5" Background 6 (the stored number plus
        // one) and flowers "3" Flower 3.
        prefs.edit().putString("flower_amount", "30").putString("flower_falling_speed", "00").putString("flower_moving_direction", "1")
                .putString("backgrounds", "5").putString("flowers", "3").commit();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Many|Fast|From bottom to top|Background 6|Flower 3", summaries(settings));

        // Values outside each list give empty summaries, not "null", hence the four bare
        // separators.
        prefs.edit().putString("flower_amount", "5").putString("flower_falling_speed", "5").putString("flower_moving_direction", "5")
                .putString("backgrounds", "9").putString("flowers", "9").commit();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("||||", summaries(settings));
    }

    static String summaries(SettingsActivity s) {
        return s.flowerAmountPref.getSummary() + "|" + s.fallingSpeedPref.getSummary() + "|" + s.movingDirectionPref.getSummary()
                + "|" + s.backgroundPref.getSummary() + "|" + s.flowersPref.getSummary();
    }

    @Test
    public void imageListDialogShowsEachEntryWithItsImageAndStoresTheChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Position 4 is the flowers preference; the idle lets its dialog show.
        settings.getListView().performItemClick(null, 4, 4);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Adapter rows = dialog.getListView().getAdapter();
        // Row 0 (all flowers) and row 1 both show flower1, and rows 2 and 3 show flower2 and
        // flower3.
        int[] images = {R.drawable.flower1, R.drawable.flower1, R.drawable.flower2, R.drawable.flower3};
        assertEquals(4, rows.getCount());
        for (int i = 0; i < 4; i++) {
            View row = rows.getView(i, null, dialog.getListView());
            CheckedTextView check = row.findViewById(R.id.check1);
            assertEquals(settings.flowersPref.getEntries()[i], check.getText());
            // Only row 0 is checked, matching the default that no stored value overrides.
            assertEquals(i == 0, check.isChecked());
            assertEquals(images[i], imageOf(row, R.id.image1));
        }
        // Choosing row 2 stores "2" and the summary follows as Flower 2.
        shadowOf(dialog).clickOnItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(settings).getString("flowers", null));
        assertEquals("Flower 2", settings.flowersPref.getSummary());
    }

    @Test
    public void otherAppsOpenTheirStorePagesAndBackAsksBeforeExit() {
        Back back = Robolectric.buildActivity(Back.class).setup().get();
        GridView grid = back.findViewById(R.id.grid);
        assertEquals(9, grid.getAdapter().getCount());
        // Cell 8 is the last of the nine and carries its own title and b9 logo.
        View cell = grid.getAdapter().getView(8, null, grid);
        assertEquals("Lakshmi Narayan Live Wallpaper", ((TextView) cell.findViewById(R.id.grid_text)).getText());
        assertEquals(R.drawable.b9, imageOf(cell, R.id.logo));

        // Without activity checks the market-scheme intent is recorded as started.
        grid.performItemClick(null, 2, 2);
        assertEquals("android.intent.action.VIEW market://details?id=com.androhome.ganeshlivewallpaper", started(back));
        // Now market links resolve nowhere, so once a browser answering VIEW/DEFAULT/https is
        // registered, the same click falls back to the web store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(back.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        shadowOf(back.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), web);
        grid.performItemClick(null, 2, 2);
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.androhome.ganeshlivewallpaper", started(back));

        // Back opens "Exit app": neutral opens this app's own store page, negative just closes the
        // dialog, and positive finishes.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("Exit app", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=" + back.getPackageName(), started(back));
        back.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(back.isFinishing());
        back.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(back.isFinishing());
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The click's handling is posted, so it runs only after this idle.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void widgetShowsItsLayoutAndOpensTheMainScreen() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Views are rebuilt from each update the provider sends, so the root found is the
        // provider's layout (id image), not the grid_item passed below. Each of the two widgets
        // must open ButtonScreen when tapped.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        for (int id : shadowOf(manager).createWidgets(Widget.class, R.layout.grid_item, 2)) {
            View view = shadowOf(manager).getViewFor(id);
            assertEquals(R.id.image, view.getId());
            view.performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ButtonScreen.class.getName(), opened.getComponent().getClassName());
        }
    }
}
