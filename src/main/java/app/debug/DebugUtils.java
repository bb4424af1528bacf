package app.debug;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Helpers of the ad debug menu.
 */
public final class DebugUtils {
    /** The query's parameters by name, decoded, in the query's order; a part with no name is none. */
    public static HashMap<String, String> parseQuery(Uri uri) {
        HashMap<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.isEmpty()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
