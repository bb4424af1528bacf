/*
 * On a dialog click, puts the stored text into a plain-text ACTION_SEND intent and starts a
 * chooser for it from the panel's context. The dialog and button arguments are ignored.
 */
package app.debug;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Shares the debug text through the system share sheet.
 */
public final class ShareDebugListener implements DialogInterface.OnClickListener {
    public final DebugPanel panel;
    public final String text;

    public ShareDebugListener(DebugPanel panel, String text) {
        this.panel = panel;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        panel.context.startActivity(Intent.createChooser(send, "Share via"));
    }
}
