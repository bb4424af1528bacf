package core;

import app.debug.DebugUtils;

/**
 * The shared services; c is the debug utilities.
 */
public final class CoreServices {
    public static final CoreServices A = new CoreServices();
    public final DebugUtils c = new DebugUtils();
}
