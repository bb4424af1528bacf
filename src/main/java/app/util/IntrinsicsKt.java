/*
 * Null checks and small helpers that throw NullPointerException with this class's frames cut from
 * the stack trace, so the trace begins at the caller.
 */
package app.util;

import java.util.Arrays;

public final class IntrinsicsKt {
    public static void checkParameterIsNotNull(Object obj, String str) {
        if (obj == null) {
            // Frame 2 is the checked method, which calls this one: frame 0 is getStackTrace and
            // frame 1 this method.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str);
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Finds the last frame belonging to this class and keeps only the frames after it. For frames
     * [checkNotNull, caller, main] the result is [caller, main]; with no such frame i stays -1 and
     * the trace is kept whole.
     */
    public static void sanitizeStackTrace(RuntimeException runtimeException) {
        String name = IntrinsicsKt.class.getName();
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (name.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Two nulls are equal; otherwise the result is obj.equals(obj2), so argument order matters
        // for an asymmetric equals.
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static String stringPlus(Object obj, String str) {
        // String concatenation turns a null obj into the text null rather than throwing.
        return str + obj;
    }
}
