/*
 * Tests three helpers under Robolectric. checkParameterIsNotNull must throw a NullPointerException
 * whose message names the calling method and the parameter. Lambda.toString must render a lambda's
 * interface with its type arguments, giving the Kotlin function interface only its simple name.
 * OutsideTouchListener must close its dialog only for some touch positions.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import app.dialog.OutsideTouchListener;
import java.util.function.Supplier;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tests the null check, the lambda rendering and the outside-touch listener. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void nullNamesTheCaller() {
        try {
            IntrinsicsKt.checkParameterIsNotNull(null, "x");
            fail();
        } catch (NullPointerException e) {
            // The top stack frame is expected to be the caller, not the helper, so the trace
            // points at the method that passed null.
            assertEquals(UtilTest.class.getName(), e.getStackTrace()[0].getClassName());
            assertEquals("Parameter specified as non-null is null: method app.util.UtilTest.nullNamesTheCaller, "
                    + "parameter x", e.getMessage());
        }
    }

    @Test
    public void lambdaDropsTheKotlinPrefix() {
        assertEquals("Function1<java.lang.String, java.lang.Integer>", new Fn().toString());
        assertEquals("java.util.function.Supplier<java.lang.String>", new Sup().toString());
    }

    @Test
    public void outsideTouchCancels() {
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setContentView(new View(dialog.getContext()));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        // With this rectangle, a release at 50,50 is expected to return false and leave the dialog
        // showing, while a release at 5,5 must close it.
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(10, 10, 10, 10));
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0)));
        assertTrue(dialog.isShowing());
        listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(dialog.isShowing());
    }

    /** A Kotlin function lambda. */
    private static final class Fn extends Lambda<Integer> implements Function1<String, Integer> {
        public Integer invoke(String s) {
            return 0;
        }
    }

    /** A Supplier lambda. */
    private static final class Sup extends Lambda<String> implements Supplier<String> {
        public String get() {
            return "";
        }
    }
}
