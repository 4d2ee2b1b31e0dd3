/*
 * Serves the watchdog widget's collection by handing the host a new WatchdogWidgetFactory on every
 * call. The intent is ignored, so each factory starts with an empty list.
 */
package com.draviria.android.search.watchdog.network;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.draviria.android.search.watchdog.viewmodel.WatchdogWidgetFactory;

public class WatchdogWidgetService extends RemoteViewsService {

    // region RemoteViewService methods

    @Override
    public RemoteViewsFactory onGetViewFactory(final Intent intent) {
        return new WatchdogWidgetFactory();
    }

    // endregion
}
