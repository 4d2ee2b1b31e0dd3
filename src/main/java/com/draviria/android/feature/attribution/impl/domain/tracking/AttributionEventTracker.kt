/*
 * Sends an attribution change event through EventSender for each change AttributionEngine reports.
 * AttributionEventFactory builds the event, choosing its type and values.
 */
package com.draviria.android.feature.attribution.impl.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.tracking.sender.EventSender

internal class AttributionEventTracker(
    private val factory: AttributionEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * Called from AttributionEngine.setGeneral with the values held before and after the change.
     */
    fun onAffilParametersChanged(original: AffilParameters, parameters: AffilParameters) =
        eventSender.sendEvent(factory.createAppAttributionChanged(original, parameters))

    /**
     * Called from AttributionEngine.setMarketing, including when an expired value is cleared at
     * startup.
     */
    fun onMarketingParametersChanged(original: MarketingParameters, parameters: MarketingParameters) =
        eventSender.sendEvent(factory.createAppAttributionChanged(original, parameters))
}
