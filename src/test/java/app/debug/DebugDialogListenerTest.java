/*
 * Tests DebugDialogListener by building a DebugPanel from a context, a debug query and an m51
 * value, then clicking a menu position directly with a null dialog. The effects are read back
 * through Robolectric: the latest shown dialog, the next started activity, and the debug task
 * lines logged under the Ads tag with their prefix stripped.
 */
package app.debug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.internal.ads.m51;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Tests how the debug menu acts on each choice. */
@RunWith(RobolectricTestRunner.class)
public class DebugDialogListenerTest {
    /**
     * These menu positions are passed to the listener constructor in this order. 9 matches none of
     * them and serves as an unknown choice.
     */
    private static final int SHARE = 0, PREVIEW = 1, TROUBLESHOOT = 2, RELOAD = 3, REFRESH = 4;
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void shareShowsAndSharesEachParameter() {
        Activity activity = activity();
        click(activity, "a=1&b=two+words", true, SHARE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ad Information", shadowOf(dialog).getTitle().toString());
        // Parameters are expected as name = value pairs separated by a blank line, with the plus
        // in the query decoded to a space.
        String text = "a = 1\n\nb = two words";
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(text, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void noParametersShowNoDebugInformation() {
        // An empty query and a lone separator both have no named parameter, so the fallback
        // message is expected.
        for (String query : new String[] {"", "&"}) {
            click(activity(), query, true, SHARE);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(query, "No debug information", shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void previewAndTroubleshootRunOnMain() {
        click(app, "", true, PREVIEW);
        click(app, "", true, TROUBLESHOOT);
        // Nothing is logged before the main looper idles, which shows that both choices are posted
        // to the main thread rather than run inline.
        assertEquals(List.of(), tasks());
        idle();
        assertEquals(List.of("creative preview", "troubleshooting"), tasks());
    }

    @Test
    public void reloadAndRefreshRunInBackgroundOrViaMain() throws Exception {
        click(app, "", true, RELOAD);
        click(app, "", true, REFRESH);
        // With m51 built from true, these two lines appear off the main thread, so the test polls
        // for them. Idling the main looper afterwards must add no further task line.
        await("panel callback", "force refresh");
        idle();
        assertEquals(2, tasks().size());
        ShadowLog.clear();
        // With false, nothing runs until the main looper runs two posted tasks, and those lead to
        // all four lines.
        click(app, "", false, RELOAD);
        click(app, "", false, REFRESH);
        assertEquals(List.of(), tasks());
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        await("reload", "refresh", "panel callback", "force refresh");
    }

    @Test
    public void noActivityOrUnknownIdDoesNothing() {
        // With only the application context, SHARE is expected to show no dialog, and id 9 must do
        // nothing at all.
        click(app, "", false, SHARE);
        click(activity(), "", false, 9);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(), tasks());
    }

    private static void click(Context context, String query, boolean ready, int which) {
        DebugPanel panel = new DebugPanel(context, query, new m51(ready));
        new DebugDialogListener(panel, SHARE, PREVIEW, TROUBLESHOOT, RELOAD, REFRESH).onClick(null, which);
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> tasks() {
        return ShadowLog.getLogsForTag("Ads").stream().map(i -> i.msg)
                .filter(m -> m.startsWith("Debug task: ")).map(m -> m.substring(12)).toList();
    }

    private static void await(String... lines) throws InterruptedException {
        // Polls every 10 ms for up to 500 rounds, about five seconds, before the final assert.
        for (int i = 0; i < 500 && !tasks().containsAll(List.of(lines)); i++) {
            Thread.sleep(10);
        }
        assertTrue(tasks().containsAll(List.of(lines)));
    }
}
