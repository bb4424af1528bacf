/*
 * Tests ConnectionTracker under Robolectric through its shared instance and the test application.
 * A successful bind must stay recorded in the connections map until unbind. A refused bind, or an
 * UntrackedConnection, must never be recorded. Unbind must not throw even when the platform's
 * unbind does.
 */
package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import common.UntrackedConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ConnectionTracker binding and unbinding through the application context. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tracker is a process-wide instance, so its map carries over between tests. Each test
     * therefore binds fresh connection objects and checks only those.
     */
    final ConnectionTracker tracker = ConnectionTracker.getInstance();
    final ComponentName own = new ComponentName(app, ".ServiceClass");

    static class Conn implements ServiceConnection {
        public void onServiceConnected(ComponentName n, IBinder b) { }
        public void onServiceDisconnected(ComponentName n) { }
    }

    static class Untracked extends Conn implements UntrackedConnection { }

    boolean bind(ComponentName name, ServiceConnection conn) {
        // Every bind uses the same tag, intent shape and trailing arguments, so the tests differ
        // only in the component and the connection.
        return tracker.bind(app, "t", new Intent().setComponent(name), conn, 1, null);
    }

    @Test
    public void bindTracksAndUnbindForgets() {
        Conn conn = new Conn();
        assertTrue(bind(own, conn));
        assertTrue(tracker.connections.containsKey(conn));
        tracker.unbind(app, conn);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(conn));
        assertFalse(tracker.connections.containsKey(conn));
    }

    @Test
    public void refusedBindTracksNothing() {
        PackageInfo info = new PackageInfo();
        info.packageName = "stopped.app";
        info.applicationInfo = new ApplicationInfo();
        // The package is installed as stopped, so a bind to its service is expected to be refused,
        // and nothing is tracked.
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(info);
        Conn stopped = new Conn(), failed = new Conn();
        assertFalse(bind(new ComponentName(info.packageName, ".S"), stopped));
        // Declaring the own component unbindable makes the platform's bind fail, which covers the
        // second refusal path.
        shadowOf(app).declareComponentUnbindable(own);
        assertFalse(bind(own, failed));
        assertFalse(tracker.connections.containsKey(stopped) || tracker.connections.containsKey(failed));
    }

    @Test
    public void untrackedIsNotTracked() {
        Untracked conn = new Untracked();
        assertTrue(bind(own, conn));
        assertFalse(tracker.connections.containsKey(conn));
    }

    @Test
    public void unbindNeverThrows() {
        Conn bound = new Conn();
        bind(own, bound);
        // With the platform unbind set to throw IllegalArgumentException, unbinding a never-bound
        // connection and a bound one must both return normally. The bound one must still be
        // dropped from the map.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbind(app, new Conn());
        tracker.unbind(app, bound);
        assertFalse(tracker.connections.containsKey(bound));
    }
}
