/*
 * Drives a home-screen widget that lists price alerts. Each update binds the list to
 * WatchdogWidgetService through a remote adapter, sets an empty view, and sets intents that open
 * TabNavigationActivity. When the widget is first enabled, it downloads watchdogs and prices if
 * the user is logged in, and it always records a tracking event.
 */
package com.evtevia.skypicker.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.architecture.extension.BundleExtensionsKt;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.login.engine.LoginEngine;
import com.draviria.android.search.watchdog.engine.WatchdogEngine;
import com.draviria.android.search.watchdog.network.WatchdogWidgetService;
import com.draviria.android.search.watchdog.viewmodel.WatchdogWidgetFactory;
import com.draviria.android.tabnavigation.activity.TabNavigationActivity;
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel;
import com.skypicker.main.R;

import java.util.Arrays;
import java.util.UUID;

import kotlin.Lazy;

import timber.log.Timber;

/**
 * Implementation of App Widget functionality.
 */
public class WatchdogWidgetProvider extends AppWidgetProvider implements JavaKoinComponent {

    /**
     * These are resolved on their first getValue() call, not when the provider is created.
     */
    private Lazy<EventHelper> mEventHelper = inject(EventHelper.class);
    private Lazy<WatchdogEngine> mWatchdogEngine = inject(WatchdogEngine.class);
    private Lazy<LoginEngine> mLoginEngine = inject(LoginEngine.class);

    @Override
    public void onEnabled(Context context) {
        Timber.d("onEnabled()");
        super.onEnabled(context);
        // Downloading needs a logged-in user, but the widget-opened event is tracked either way.
        if(mLoginEngine.getValue().isLoggedIn()){
            mWatchdogEngine.getValue().downloadWatchdogsAndPrices();
        }
        mEventHelper.getValue().trackPriceAlertsWidgetOpened();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Timber.d("onUpdate(): widgetIds: %s", Arrays.toString(appWidgetIds));
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            // Each widget id gets its own RemoteViews, filled in place by updateWatchdogWidget.
            RemoteViews views = WatchdogWidgetFactory.getRemoteViews(context);
            updateWatchdogWidget(views, context, appWidgetId);
            // Instruct the widget manager to update the widget
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.watchdog_widget_list_view);
            // notifyAppWidgetViewDataChanged makes the list fetch its rows again from the service.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive(): action: %s", intent.getAction());
        // Only logs the action; super.onReceive dispatches to onEnabled, onUpdate and the other
        // callbacks.
        super.onReceive(context, intent);
    }

    private RemoteViews updateWatchdogWidget(RemoteViews views, Context context, int widgetId){
        Timber.d("updateWatchdogWidget(): widgetId: %s", widgetId);
        Intent svcIntent = new Intent(context, WatchdogWidgetService.class);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // A random extra is encoded into the data URI. Intent equality compares data but not
        // extras, so each update gets a distinct service intent rather than matching an earlier
        // one.
        svcIntent.putExtra("unique", UUID.randomUUID().toString());

        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

        views.setRemoteAdapter(widgetId, R.id.watchdog_widget_list_view, svcIntent);
        // Row clicks fill in this template intent; a tap elsewhere on the container opens the
        // watchdog tab through the search intent.
        views.setPendingIntentTemplate(R.id.watchdog_widget_list_view, getWatchdogActivityPendingIntent(context));
        views.setEmptyView(R.id.watchdog_widget_list_view, R.id.watchdog_widget_empty_view);
        views.setOnClickPendingIntent(R.id.watchdog_widget_container, getSearchPendingIntent(context));

        return views;
    }

    private PendingIntent getSearchPendingIntent(Context context){
        Intent intent = new Intent(context, TabNavigationActivity.class);
        Bundle arg = new Bundle();
        arg.putBoolean("from_deeplink", true);
        // Asks TabNavigationActivity to open the WATCHDOG target and marks the launch as coming
        // from a deeplink.
        BundleExtensionsKt.putArguments(arg, new TabNavigationViewModel.Arguments(TabNavigationViewModel.TargetScreen.WATCHDOG, null));
        intent.putExtras(arg);
        // The request code keeps the low 28 bits of the current time, so it is always a
        // non-negative int of at most 268435455. FLAG_UPDATE_CURRENT replaces the extras if a
        // matching PendingIntent already exists.
        return PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getWatchdogActivityPendingIntent(Context context){
        Intent intent = new Intent(context, TabNavigationActivity.class);
        // Same activity and request-code scheme as the search intent, but with no extras.
        return PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
