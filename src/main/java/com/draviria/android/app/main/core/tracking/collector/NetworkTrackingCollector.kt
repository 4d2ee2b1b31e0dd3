/*
 * Keeps the event sender's internet-availability flag up to date. prepareForForeground forwards
 * every connectivity change from NetworkHelper into the network invalidation stream. After the
 * prerequisites are awaited, initialize collects that stream and sends a fresh NetworkInfo for
 * each signal. The two halves are linked only through TrackingInvalidator.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.helper.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NetworkTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val trackingInvalidator: TrackingInvalidator,
    private val networkHelper: NetworkHelper,
) : ITrackingCollector, ForegroundPrerequisite {

    override fun initialize() {
        appScope.launch {
            awaitAppPrerequisitesUseCase()
            subscribeToNetworkInvalidation()
        }
    }

    /**
     * Each call launches another collector in appScope that runs as long as that scope. The
     * emitted value is ignored, and only the fact that a change happened is used.
     */
    override fun prepareForForeground() {
        networkHelper.connectivityChanges
            .onEach { trackingInvalidator.invalidateNetwork() }
            .launchIn(appScope)
    }

    private fun subscribeToNetworkInvalidation() {
        // There is no debounce here, so every invalidation re-reads isInternetAvailable and sends
        // it.
        trackingInvalidator.network
            .onEach { eventSender.setNetworkInfo(collectNetworkInfo()) }
            .launchIn(appScope)
    }

    private fun collectNetworkInfo(): NetworkInfo {
        return NetworkInfo(isInternetAvailable = networkHelper.isInternetAvailable)
    }
}
