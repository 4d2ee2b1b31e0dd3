/*
 * Builds the analytics event objects for installs, deeplink opens, quick-action opens and
 * attribution changes from the deeplink parameter models. Install and deeplink-open events merge
 * affil and marketing parameters into one AttributionProperties through the pair extension.
 * Attribution-change events instead record an old and a new value side by side, tagged AFFIL or
 * UTM. The only state is the Moshi instance, used to serialize marketing parameters for those
 * change events.
 */
package com.draviria.android.deeplink.tracking

import com.draviria.android.deeplink.extension.toAttributionProperties
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.logging.event.model.AppAttributionChanged
import com.evtevia.skypicker.logging.event.model.AppInstall
import com.evtevia.skypicker.logging.event.model.AppOpenedFromDeeplink
import com.evtevia.skypicker.logging.event.model.AppOpenedFromQuickAction
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.enums.TargetParameters

class DeeplinkEventFactory(
    private val moshi: Moshi
) {
    fun createAppInstall(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        installTimeStamp: Long?,
        launchTimeStamp: Long?
    ): AppInstall {
        return AppInstall(
            (affilParameters to marketingParameters).toAttributionProperties(),
            installTimeStamp,
            launchTimeStamp
        )
    }

    fun createAppOpenedFromDeeplink(
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        targetParameters: TargetParameters
    ): AppOpenedFromDeeplink {
        return AppOpenedFromDeeplink(
            (affilParameters to marketingParameters).toAttributionProperties(),
            affilParameters.deeplink,
            targetParameters.target,
            targetParameters.mmbScreen,
            targetParameters.category
        )
    }

    /**
     * A null action produces an event whose value is null rather than failing.
     */
    fun createAppOpenedFromQuickAction(action: DeeplinkEventTracker.QuickAction?) =
        AppOpenedFromQuickAction(action?.value)

    fun createAppAttributionChanged(
        original: AffilParameters,
        parameters: AffilParameters
    ) = AppAttributionChanged(
        AppAttributionChanged.Type.AFFIL,
        original.affilId,
        parameters.affilId
    )

    /**
     * Unlike the affil overload, which compares plain affil ids, marketing parameters are compared
     * as JSON strings produced by toJson.
     */
    fun createAppAttributionChanged(
        original: MarketingParameters,
        parameters: MarketingParameters
    ) = AppAttributionChanged(
        AppAttributionChanged.Type.UTM,
        toJson(original),
        toJson(parameters)
    )

    /**
     * Empty parameters become an empty string instead of serialized defaults. Otherwise a
     * default-constructed AffilParameters is paired in, so only the marketing side shapes the
     * JSON.
     */
    private fun toJson(parameters: MarketingParameters) = when {
        parameters.isEmpty -> ""
        else -> moshi
            .adapter(AttributionProperties::class.java)
            .toJson((AffilParameters() to parameters).toAttributionProperties())
    }
}
