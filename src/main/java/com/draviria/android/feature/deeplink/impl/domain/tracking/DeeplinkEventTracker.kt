/*
 * Sends deeplink-related tracking events: each method asks DeeplinkEventFactory for the event
 * object and passes it straight to EventSender, returning whatever sendEvent returns.
 */
package com.draviria.android.feature.deeplink.impl.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.tracking.event.model.enums.TargetParameters
import com.draviria.android.feature.tracking.sender.EventSender

internal class DeeplinkEventTracker(
    private val factory: DeeplinkEventFactory,
    private val eventSender: EventSender,
) {

    fun onAppInstall(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        clickTimeSeconds: Long? = null,
        installTimeSeconds: Long? = null,
    ) = eventSender.sendEvent(factory.createAppInstall(affilParameters, marketingParameters, clickTimeSeconds, installTimeSeconds))

    fun onAppOpenedFromDeeplink(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        targetParameters: TargetParameters,
        partner: String?,
    ) = eventSender.sendEvent(factory.createAppOpenedFromDeeplink(affilParameters, marketingParameters, targetParameters, partner))

    fun onAppOpenedFromQuickAction(quickAction: QuickAction?) =
        eventSender.sendEvent(factory.createAppOpenedFromQuickAction(quickAction))

    /**
     * Quick actions that can be tracked; the event carries the string value, not the enum constant
     * name.
     */
    enum class QuickAction(val value: String) {
        FEEDBACK(value = "feedback")
    }
}
