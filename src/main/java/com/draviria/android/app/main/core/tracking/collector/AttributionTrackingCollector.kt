/*
 * Sends attribution data to the event sender. After the app prerequisites complete, each emission
 * of the engine's general affiliate parameters becomes an AttributionInfo. That info also carries
 * the engine's current device market and is set on the sender.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.sender.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AttributionTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val attributionEngine: IAttributionEngine,
) : ITrackingCollector {

    override fun initialize() {
        // The collection is launched in the app scope and lasts as long as that scope, so each
        // call to initialize starts another collector.
        appScope.launch {
            awaitAppPrerequisitesUseCase.invoke()
            subscribeToAttributionChanges()
        }
    }

    private fun subscribeToAttributionChanges() {
        attributionEngine.generalAffilParameters
            .onEach { affilParameters ->
                eventSender.setAttributionInfo(createAttributionInfo(affilParameters))
            }.launchIn(appScope)
    }

    /**
     * The device market is read only when new parameters are emitted, so a market change on its
     * own does not reach the sender until the next emission.
     */
    private fun createAttributionInfo(affilParameters: AffilParameters): AttributionInfo {
        return AttributionInfo(
            generalAffilId = affilParameters.affilId,
            deviceMarket = attributionEngine.deviceMarket,
        )
    }
}
