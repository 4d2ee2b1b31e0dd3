/*
 * Turns install, launch and attribution happenings into analytics calls: each method asks
 * DeeplinkEventFactory for the event and hands it to BaseEventHelper.sendEvent. The two
 * attribution-change methods also call updateUserInfo after sending, so callers must report both
 * the previous and the new parameters.
 */
package com.draviria.android.deeplink.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.evtevia.skypicker.logging.event.model.enums.TargetParameters

class DeeplinkEventTracker(
    private val factory: DeeplinkEventFactory,
    private val eventHelper: BaseEventHelper
) {
    /**
     * Both timestamps default to null and are passed through to the install event unchanged.
     */
    fun onAppInstall(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        installTimeStamp: Long? = null,
        launchTimeStamp: Long? = null
    ) = eventHelper.sendEvent(
        factory.createAppInstall(
            affilParameters, marketingParameters, installTimeStamp, launchTimeStamp
        )
    )

    fun onAppOpenedFromDeeplink(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        targetParameters: TargetParameters
    ) = eventHelper.sendEvent(
        factory.createAppOpenedFromDeeplink(
            affilParameters, marketingParameters, targetParameters
        )
    )

    fun onAppOpenedFromQuickAction(action: QuickAction?) =
        eventHelper.sendEvent(factory.createAppOpenedFromQuickAction(action))

    fun onAffilParametersChanged(
        original: AffilParameters,
        parameters: AffilParameters
    ) {
        // The change event is sent before updateUserInfo is called, and the marketing variant
        // keeps the same order.
        eventHelper.sendEvent(factory.createAppAttributionChanged(original, parameters))
        eventHelper.updateUserInfo()
    }

    fun onMarketingParametersChanged(
        original: MarketingParameters,
        parameters: MarketingParameters
    ) {
        eventHelper.sendEvent(factory.createAppAttributionChanged(original, parameters))
        eventHelper.updateUserInfo()
    }

    /**
     * Each value is the string placed in AppOpenedFromQuickAction; for example, HOTEL is reported
     * as noBookingHotel.
     */
    enum class QuickAction(val value: String) {
        SEARCH("search"),
        HOTEL("noBookingHotel")
    }
}
