/*
 * Builds the tracking events for an app install, an app open from a deeplink and an app open from
 * a quick action, without sending them; DeeplinkEventTracker hands each result to the event
 * sender. The install and deeplink events share one attribution mapping of the affiliate and
 * marketing parameters taken as a pair.
 */
package com.draviria.android.feature.deeplink.impl.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.api.domain.tracking.toAttributionProperties
import com.draviria.android.feature.tracking.event.model.AppInstall
import com.draviria.android.feature.tracking.event.model.AppOpenedFromDeeplink
import com.draviria.android.feature.tracking.event.model.AppOpenedFromQuickAction
import com.draviria.android.feature.tracking.event.model.enums.TargetParameters

internal class DeeplinkEventFactory {

    fun createAppInstall(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        clickTimeSeconds: Long?,
        installTimeSeconds: Long?,
    ) = AppInstall(
        attributionProperties = (affilParameters to marketingParameters).toAttributionProperties(),
        clickTimeSeconds = clickTimeSeconds,
        installTimeSeconds = installTimeSeconds,
        bookingId = marketingParameters.deeplink?.queryParameter("bid")?.toIntOrNull(),
    )

    fun createAppOpenedFromDeeplink(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        targetParameters: TargetParameters,
        partner: String?,
    ) = AppOpenedFromDeeplink(
        attributionProperties = (affilParameters to marketingParameters).toAttributionProperties(),
        deeplink = affilParameters.deeplink,
        bookingId = marketingParameters.deeplink?.queryParameter("bid")?.toIntOrNull(),
        target = targetParameters.target,
        mmbScreen = targetParameters.mmbScreen,
        category = targetParameters.category,
        partner = partner,
    )

    fun createAppOpenedFromQuickAction(quickAction: DeeplinkEventTracker.QuickAction?) =
        AppOpenedFromQuickAction(
            quickAction = quickAction?.value
        )
}
