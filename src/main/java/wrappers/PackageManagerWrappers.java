package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Gives the package manager that answers for a context.
 */
public final class PackageManagerWrappers {
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
