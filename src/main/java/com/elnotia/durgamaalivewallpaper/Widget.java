/*
 * A home-screen widget whose image opens ButtonScreen when tapped.
 */
package com.elnotia.durgamaalivewallpaper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
	
	
	
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        RemoteViews remoteViews    = new RemoteViews(context.getPackageName(), R.layout.widget);
        Intent intent         = new Intent(context, ButtonScreen.class);
        // Request code 0 and flags 0. The same RemoteViews are applied to every widget id passed
        // in.
        PendingIntent pendingI =  PendingIntent.getActivity(context, 0, intent, 0);
        remoteViews.setOnClickPendingIntent(R.id.image, pendingI);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        
    }

	
}
