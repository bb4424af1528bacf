/*
 * Binds and unbinds Android services while remembering which ServiceConnection objects it bound,
 * so a later unbind can tell tracked connections from others. bind refuses explicit intents aimed
 * at a stopped package, records the connection unless it is an UntrackedConnection, and drops the
 * record again if binding fails or throws. unbind looks the connection up in the same concurrent
 * map and removes the record whatever the outcome. One shared instance comes from getInstance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.Checks;
import common.UntrackedConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import wrappers.PackageManagerWrappers;

public final class ConnectionTracker {
    /**
     * Guards only the first creation of instance, and volatile on instance lets readers outside
     * the lock see a fully built object.
     */
    public static final Object lock = new Object();
    @Nullable
    public static volatile ConnectionTracker instance = null;
    /**
     * Maps each tracked connection to the connection actually passed to bindService; in bind both
     * are the same object.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Untracked or unknown connections are unbound directly, and the exceptions the platform
        // throws for a connection that is not bound are swallowed.
        if ((serviceConnection instanceof UntrackedConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                return;
            }
        }
        try {
            try {
                context.unbindService(this.connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        } finally {
            // Runs even if unbindService throws something not caught above, so the record never
            // outlives the unbind attempt.
            this.connections.remove(serviceConnection);
        }
    }

    public final boolean bind(Context context, String label, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            boolean stopped;
            try {
                // FLAG_STOPPED marks a stopped package; binding to it is refused. An unknown
                // package counts as not stopped and binding proceeds.
                stopped = (PackageManagerWrappers.forContext(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException unused) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        // An UntrackedConnection skips the map, so unbind later goes straight to unbindService for
        // it.
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ServiceConnection existing = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            // Only a different but equal connection already in the map triggers the warning;
            // binding the same object twice is silent.
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, label, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
                    bindService = BindServiceHelper.bindServiceWithExecutor(flags, context, intent, serviceConnection, executor);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // The record is undone before rethrowing so a failed bind leaves no entry that
                // unbind would later act on.
                this.connections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bindService) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
            bindService = BindServiceHelper.bindServiceWithExecutor(flags, context, intent, serviceConnection, executor);
        } else {
            bindService = context.bindService(intent, serviceConnection, flags);
        }
        return bindService;
    }

    public static ConnectionTracker getInstance() {
        // The unsynchronized read is the fast path, and the second check inside the lock stops two
        // threads from both creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }
}
