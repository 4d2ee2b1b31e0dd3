/*
 * Forwards splash-screen events: initialization success and failure go to AppEventTracker, while a
 * shown force-update screen is sent as an AppForceUpdateDisplayed event through BaseEventHelper.
 */
package com.draviria.android.initialization.tracking

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.logging.event.model.AppForceUpdateDisplayed

class SplashEventTracker(
    private val appEventTracker: AppEventTracker,
    private val eventHelper: BaseEventHelper
) {
    fun onAppInitialized(navigable: INavigable) {
        appEventTracker.onAppInitialized(navigable)
    }

    /**
     * The nullable error is passed through unchanged, so a failure without a Throwable is still
     * reported.
     */
    fun onAppInitializationFailed(error: Throwable?) {
        appEventTracker.onAppInitializationFailed(error)
    }

    fun onAppForceUpdateDisplayed() {
        eventHelper.sendEvent(AppForceUpdateDisplayed())
    }
}
