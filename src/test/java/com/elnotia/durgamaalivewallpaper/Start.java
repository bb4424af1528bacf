package com.elnotia.durgamaalivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.View;


import com.android.internal.view.BaseSurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of each start: the launcher, the live-wallpaper picker and the home screen.
 * Run as mvn -q test -Dtest=Start#app (or #wallpaper, #widget); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    static final File SCREENS = new File("target/screens");

    /** Starts the launcher activity and each screen it opens in turn, saving a picture of each. */
    @Test
    public void app() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            System.out.println("screen: " + screen.getName());
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            save(bitmap, screen.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Creates ServiceClass's engine as the picker would, on a phone-sized surface, and runs its frames. */
    @Test
    public void wallpaper() throws Exception {
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        hostEngine(frame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        save(frame, "wallpaper");
    }

    /**
     * Does what the system's attach does for a new engine: a surface that draws into frame, then
     * created, changed and visible. The first frame is queued on the main looper.
     */
    static ServiceClass.FlowerEngine hostEngine(Bitmap frame) throws Exception {
        int width = frame.getWidth(), height = frame.getHeight();
        ServiceClass.FlowerEngine engine = (ServiceClass.FlowerEngine) Robolectric.setupService(ServiceClass.class).onCreateEngine();
        BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
        engine.onCreate(holder);
        holder.mSurface = new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }

            @Override
            public boolean isValid() {
                return true;
            }
        };
        holder.setSurfaceFrameSize(width, height);
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Has the home screen add one widget and prints where a tap on its image leads. */
    @Test
    public void widget() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(Widget.class, R.layout.widget);
        shadowOf(manager).getViewFor(id).findViewById(R.id.image).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("widget " + id + " opens: " + opened.getComponent().getClassName());
    }

    static void save(Bitmap bitmap, String name) throws Exception {
        SCREENS.mkdirs();
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
