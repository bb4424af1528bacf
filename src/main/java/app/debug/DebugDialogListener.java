/*
 * Answers taps in a debug choice dialog by comparing the tapped index with five item indices and
 * acting on the shared DebugPanel. The share choice turns the panel's stored debug query into "key
 * = value" text and shows it in an alert with Share and Close buttons, but only when the panel's
 * context is an Activity. The other choices hand a runnable built around the panel to an ob0
 * executor; for reload and force refresh, the executor and task depend on adLoader.f().
 */
package app.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.m51;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.ob0;

import common.CallbackRunnable;

import java.util.HashMap;
import java.util.Iterator;

public final class DebugDialogListener implements DialogInterface.OnClickListener {
   public final DebugPanel host;
   public final int shareId;
   public final int troubleshootId;
   public final int previewId;
   public final int reloadId;
   public final int forceRefreshId;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DebugPanel panel = this.host;
      // getClass() makes a null host fail here with a NullPointerException before any branch runs.
      panel.getClass();
      if(which == this.shareId) {
         Context context = panel.context;
         // Without an Activity context no dialog is built, and cb0.f is called with the message
         // instead.
         if(!(context instanceof Activity)) {
            cb0.f("Can not create dialog without Activity Context");
         } else {
            String message = panel.debugQuery;
            if(!TextUtils.isEmpty(message)) {
               // Each literal "+" becomes "%20" so it counts as an encoded space in the query,
               // e.g. "q=a+b" becomes "q=a%20b".
               String encodedQuery = message.replaceAll("\\+", "%20");
               Uri uri = (new Uri.Builder()).encodedQuery(encodedQuery).build();
               StringBuilder builder = new StringBuilder();
               HashMap params = DebugUtils.parseQuery(uri);
               Iterator keys = params.keySet().iterator();

               // Each parameter adds "key = value" plus a blank line; HashMap order is
               // unspecified, so line order can vary.
               while(keys.hasNext()) {
                  String key = (String)keys.next();
                  builder.append(key);
                  builder.append(" = ");
                  builder.append((String)params.get(key));
                  builder.append("\n\n");
               }

               // trim drops the trailing blank line; an empty result means no parameters were
               // parsed, so the fallback text is used.
               String info = builder.toString().trim();
               if(TextUtils.isEmpty(info)) {
                  info = "No debug information";
               }

               message = info;
            } else {
               message = "No debug information";
            }

            AlertDialog.Builder dialogBuilder = DebugUtils.createAlertDialogBuilder(context);
            dialogBuilder.setMessage(message);
            dialogBuilder.setTitle("Ad Information");
            dialogBuilder.setPositiveButton("Share", new ShareDebugListener(panel, message));
            dialogBuilder.setNegativeButton("Close", DismissListener.instance);
            dialogBuilder.create().show();
         }
      } else {
         m51 adLoader = panel.adLoader;
         nb0 backgroundExecutor = ob0.e;
         nb0 executor;
         if(which == this.previewId) {
            cb0.b("Debug mode [Creative Preview] selected.");
            executor = ob0.a;
            CreativePreviewRunnable previewTask = new CreativePreviewRunnable(panel);
            executor.execute(previewTask);
         } else if(which == this.troubleshootId) {
            cb0.b("Debug mode [Troubleshooting] selected.");
            executor = ob0.a;
            TroubleshootRunnable troubleshootTask = new TroubleshootRunnable(0, panel);
            executor.execute(troubleshootTask);
         } else {
            // If adLoader.f() is true, CallbackRunnable goes straight to ob0.e; otherwise
            // ReloadRunnable runs on ob0.a and is given ob0.e.
            if(which == this.reloadId) {
               executor = ob0.a;
               if(adLoader.f()) {
                  backgroundExecutor.execute(new CallbackRunnable(1, panel));
                  return;
               }

               ReloadRunnable reloadTask = new ReloadRunnable(panel, 0, backgroundExecutor);
               executor.execute(reloadTask);
               return;
            }

            // An index matching none of the five fields does nothing.
            if(which != this.forceRefreshId) {
               return;
            }

            nb0 mainExecutor = ob0.a;
            // Same split as reload: ForceRefreshRunnable on ob0.e when adLoader.f() is true, else
            // RefreshRunnable on ob0.a with ob0.e passed in.
            if(adLoader.f()) {
               backgroundExecutor.execute(new ForceRefreshRunnable(0, panel));
               return;
            }

            RefreshRunnable refreshTask = new RefreshRunnable(panel, 0, backgroundExecutor);
            mainExecutor.execute(refreshTask);
            return;
         }

      }
   }

   /**
    * Parameters come in share, preview, troubleshoot, reload, force-refresh order, unlike the
    * field order, so callers must follow this order.
    */
   public DebugDialogListener(DebugPanel host, int shareId, int previewId, int troubleshootId, int reloadId, int forceRefreshId) {
      this.host = host;
      this.shareId = shareId;
      this.previewId = previewId;
      this.troubleshootId = troubleshootId;
      this.reloadId = reloadId;
      this.forceRefreshId = forceRefreshId;
   }
}
