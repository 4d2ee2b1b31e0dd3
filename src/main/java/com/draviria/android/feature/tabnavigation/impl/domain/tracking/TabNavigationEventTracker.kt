/*
 * Sends analytics events for the tab screen. A launch event is built from display metrics, layout
 * direction and the first channel tracking data the use case emits, and sensor tracking starts
 * after it. A tab selection is mapped to its tabbar option and sent at once.
 */
package com.draviria.android.feature.tabnavigation.impl.domain.tracking

import com.draviria.android.feature.notification.api.domain.usecase.IResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.sensor.api.ITrackSensorDataUseCase
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tracking.event.model.AppLaunched
import com.draviria.android.feature.tracking.event.model.TabbarOptionChosen
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.helper.ResourcesHelper
import kotlinx.coroutines.flow.first

internal class TabNavigationEventTracker(
    private val eventSender: EventSender,
    private val resources: ResourcesHelper,
    private val resolveChannelsTrackingDataUseCase: IResolveChannelsTrackingDataUseCase,
    private val trackSensorDataUseCase: ITrackSensorDataUseCase
) {

    /**
     * Suspends until the channel flow emits its first value. If the flow completes empty, first()
     * throws, and then neither the event nor sensor tracking is sent.
     */
    suspend fun onAppLaunched() {
        // Screen width and height are in whole dp, while diagonal and font scale are sent
        // unrounded.
        val event = AppLaunched(
            resources.screenWidthDp,
            resources.screenHeightDp,
            resources.screenDiagonalInch,
            resources.fontScale,
            resources.isRightToLeft,
            resolveChannelsTrackingDataUseCase().first().map
        )
        // The launch event goes out before sensor tracking starts.
        eventSender.sendEvent(event)
        trackSensorDataUseCase()
    }

    fun onTabSelected(tab: Tab) {
        // The when is used as an expression, so it must cover every Tab value. Adding a tab won't
        // compile until it is mapped here.
        val option = when (tab) {
            Tab.SEARCH -> TabbarOptionChosen.Option.SEARCH
            Tab.BOOKING -> TabbarOptionChosen.Option.BOOKING
            Tab.DEALS -> TabbarOptionChosen.Option.DEALS
            Tab.PROFILE -> TabbarOptionChosen.Option.PROFILE
        }
        eventSender.sendEvent(TabbarOptionChosen(option))
    }
}
