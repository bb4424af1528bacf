/*
 * Hosts the wallpaper engine on a 200×300 bitmap through Start.hostEngine and steps its drawing
 * loop by advancing the main looper's clock, then checks pixels, the flower list and single
 * flowers. Preferences are committed straight to the default SharedPreferences, either before
 * start so the engine reads them at creation or mid-run to check it reacts. Private engine fields
 * are set or read by reflection to block drawing and to inspect window flags. The last test drives
 * FallingBitmap alone.
 */
package com.elnotia.durgamaalivewallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.wallpaper.ui.FallingBitmap;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** ServiceClass's engine, hosted as the wallpaper picker would, draws by the settings and reacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Every canvas the hosted surface hands out draws into this bitmap, so it holds the latest
     * frame.
     */
    final Bitmap frame = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
    ServiceClass.FlowerEngine engine;

    static void set(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** Hosts the engine and runs its first frame. */
    void start() throws Exception {
        engine = Start.hostEngine(frame);
        // Runs the frame hostEngine queued without moving the clock.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs n more frames, one each 10 ms (the medium speed). */
    static void frames(int n) {
        // E.g. frames(9) moves the clock 90 ms; this holds only at the medium speed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10L * n));
    }

    @Test
    public void drawsTheChosenBackgroundAndFallingFlowers() throws Exception {
        set("backgrounds", "2");
        set("flowers", "1");
        start();
        // The bottom-left pixel shows background "2".
        assertEquals(0xFF880E4F, frame.getPixel(0, 299));
        FallingBitmap flower = engine.flowers.get(0);
        float y = flower.y;
        frames(1);
        assertTrue(flower.y > y);
        set("flower_moving_direction", "1");
        y = flower.y;
        frames(1);
        assertTrue(flower.y < y);
    }

    @Test
    public void spawnsOnEveryTenthFrameUpToTheLimit() throws Exception {
        start();
        // Start's frame adds four flowers and the 10th frame four more. 300 further frames would
        // add far more than 102, so the count stops there.
        frames(9);
        assertEquals(4, engine.flowers.size());
        frames(1);
        assertEquals(8, engine.flowers.size());
        frames(300);
        assertEquals(102, engine.flowers.size());
    }

    @Test
    public void onlyTheFirstAmountMoveAndDraw() throws Exception {
        set("flower_amount", "10");
        start();
        frames(20);
        // Frames 0, 10 and 20 gave 12 flowers. Flower 10 is still at its start height, minus its
        // own height, while flower 9 has moved.
        assertEquals(12, engine.flowers.size());
        assertEquals(-engine.flowers.get(10).bitmap.getHeight(), engine.flowers.get(10).y, 0);
        assertTrue(engine.flowers.get(9).y > -engine.flowers.get(9).bitmap.getHeight());
        assertFalse(onlyBackground());

        set("flower_amount", "00");
        float y = engine.flowers.get(0).y;
        frames(5);
        assertEquals(y, engine.flowers.get(0).y, 0);
        assertTrue(onlyBackground());
    }

    boolean onlyBackground() {
        int[] pixels = new int[200 * 300];
        frame.getPixels(pixels, 0, 200, 0, 0, 200, 300);
        for (int pixel : pixels) {
            if (pixel != 0xFF90CAF9) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void changedBackgroundReloadsAndChangedKindEmptiesTheList() throws Exception {
        start();
        set("backgrounds", "5");
        // The new background is loaded as soon as the value changes, before any frame; a new
        // flower kind empties the list at once.
        assertEquals(0xFF4E342E, engine.backgroundBitmap.getPixel(0, 0));
        set("flowers", "2");
        assertTrue(engine.flowers.isEmpty());
    }

    @Test
    public void touchNearAFlowerBouncesItUntilItsStepRunsOut() throws Exception {
        set("flowers", "1");
        start();
        Field flags = WallpaperService.Engine.class.getDeclaredField("mWindowFlags");
        flags.setAccessible(true);
        // The engine keeps touch events on, so the window must not carry FLAG_NOT_TOUCHABLE.
        assertEquals(0, flags.getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        FallingBitmap flower = engine.flowers.get(0);
        float x = flower.x + flower.bitmap.getWidth() / 2f;
        float y = flower.y + flower.bitmap.getHeight() / 2f;
        // 81 px along x alone is too far, yet 79 px on both axes, about 112 px in a straight line,
        // counts as near, so nearness is not a straight-line distance.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 81, y, 0));
        assertFalse(flower.bouncing);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 79, y - 79, 0));
        assertTrue(flower.bouncing);
        // The bounce lasts 20 frames and ends with bounceStep at 8.
        frames(19);
        assertTrue(flower.bouncing);
        frames(1);
        assertFalse(flower.bouncing);
        assertEquals(8f, flower.bounceStep, 0);
    }

    @Test
    public void aFrameWithoutACanvasIsSkippedAndTheLoopGoesOn() throws Exception {
        start();
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        // With drawing blocked one frame gets no canvas; the next frame must still run and move
        // the flower.
        drawingAllowed.setBoolean(engine, false);
        frames(1);
        drawingAllowed.setBoolean(engine, true);
        float y = engine.flowers.get(0).y;
        frames(1);
        assertTrue(engine.flowers.get(0).y > y);
    }

    @Test
    public void aResizedSurfaceRescalesTheBackgroundAndRestartsTheFlowers() throws Exception {
        start();
        frames(10);
        // Swapping to 300×200 rescales the background to the new size and empties the list. The
        // flowers spawned next reset below the new height: 200 plus their bitmap height.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 300, 200);
        assertEquals(300, engine.backgroundBitmap.getWidth());
        assertEquals(200, engine.backgroundBitmap.getHeight());
        assertTrue(engine.flowers.isEmpty());
        frames(10);
        assertEquals(200 + engine.flowers.get(0).bitmap.getHeight(), engine.flowers.get(0).resetY);
    }

    @Test
    public void flowerLeavingTheScreenWrapsToItsStartColumn() {
        FallingBitmap flower = new FallingBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 300, 200);
        flower.x = -1000;
        // Half a pixel above resetY, one downward step passes it, so the flower wraps to minus its
        // height and x returns to startX from -1000.
        flower.y = flower.resetY - 0.5f;
        flower.advance(true);
        assertEquals(-flower.bitmap.getHeight(), flower.y, 0);
        assertEquals(flower.startX, flower.x, 0);
        flower.x = -1000;
        // Moving up from minus its height leaves the top, so it wraps to resetY and startX.
        flower.advance(false);
        assertEquals(flower.resetY, flower.y, 0);
        assertEquals(flower.startX, flower.x, 0);
    }
}
