/*
 * A single shared, stateless click listener that closes whichever dialog reports the click,
 * whatever the button.
 */
package app.debug;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
