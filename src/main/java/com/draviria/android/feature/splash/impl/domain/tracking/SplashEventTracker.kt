/*
 * Turns splash outcomes into tracking events: the force-update dialog being shown or answered, and
 * remote configuration loading or failing. Each call builds one event and hands it straight to the
 * EventSender, and the class keeps no state between calls.
 */
package com.draviria.android.feature.splash.impl.domain.tracking

import com.draviria.android.feature.splash.impl.domain.forceupdate.ForceUpdateInfo
import com.draviria.android.feature.tracking.event.model.AppForceUpdateDisplayed
import com.draviria.android.feature.tracking.event.model.AppForceUpdateSelected
import com.draviria.android.feature.tracking.event.model.RemoteConfigurationFailed
import com.draviria.android.feature.tracking.event.model.RemoteConfigurationLoaded
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * Event tracking in splash feature.
 */
class SplashEventTracker(
    private val eventSender: EventSender
) {

    fun onAppForceUpdateDisplayed(updateInfo: ForceUpdateInfo) {
        eventSender.sendEvent(AppForceUpdateDisplayed(updateInfo.loggingMode))
    }

    /**
     * The selection event carries both the chosen option's logging string and the update info's
     * logging mode.
     */
    fun onAppForceUpdateSelected(option: ForceUpdateOption, updateInfo: ForceUpdateInfo) {
        eventSender.sendEvent(AppForceUpdateSelected(option.loggingOption, updateInfo.loggingMode))
    }

    fun onRemoteConfigLoaded() {
        eventSender.sendEvent(RemoteConfigurationLoaded())
    }

    fun onRemoteConfigFailed() {
        eventSender.sendEvent(RemoteConfigurationFailed())
    }

    /**
     * loggingOption is the value that appears in the tracked event. Renaming a constant leaves
     * tracked data unchanged, but editing its string changes it.
     */
    enum class ForceUpdateOption(val loggingOption: String) {
        GoToWeb("goToWeb"), Cancel("cancel"), Update("update")
    }
}
