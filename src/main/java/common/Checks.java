package common;

import app.util.IntrinsicsKt;

/**
 * Argument checks.
 */
public final class Checks {
    /** Throws a NullPointerException when reference is null. */
    public static void checkNotNull(Object reference) {
        IntrinsicsKt.checkNotNull(reference);
    }
}
