package common;

import android.content.ServiceConnection;

/**
 * A service connection that ConnectionTracker binds and unbinds without recording it.
 */
public interface UntrackedConnection extends ServiceConnection {
}
