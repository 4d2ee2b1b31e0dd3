/*
 * Builds AppAttributionChanged events from the old and new value of one attribution group. Affil
 * changes carry the two affil ids; UTM changes carry the text form of the two marketing values.
 */
package com.draviria.android.feature.attribution.impl.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.api.domain.tracking.toAttributionProperties
import com.draviria.android.feature.tracking.event.model.AppAttributionChanged

internal class AttributionEventFactory {

    fun createAppAttributionChanged(original: AffilParameters, parameters: AffilParameters) =
        AppAttributionChanged(AppAttributionChanged.Type.AFFIL, original.affilId, parameters.affilId)

    /**
     * UTM changes are logged as the text of their attribution properties; empty ones as "".
     */
    fun createAppAttributionChanged(original: MarketingParameters, parameters: MarketingParameters) =
        AppAttributionChanged(AppAttributionChanged.Type.UTM, original.toValue(), parameters.toValue())

    /**
     * The value is paired with an empty AffilParameters because toAttributionProperties works on
     * the pair; the string form of the result is what gets logged.
     */
    private fun MarketingParameters.toValue(): String =
        if (isEmpty) "" else (AffilParameters() to this).toAttributionProperties().toString()
}
