package client;

import android.os.IInterface;

/**
 * Listener for app events, local or across processes.
 */
public interface AppEventListener extends IInterface {
}
