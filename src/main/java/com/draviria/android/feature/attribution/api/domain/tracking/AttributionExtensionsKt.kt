/*
 * Maps the attribution engine's current parameters onto tracking event properties. General events
 * get the affiliate id plus the UTM fields, while booking events get only the booking affiliate
 * id.
 */
package com.draviria.android.feature.attribution.api.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties

/**
 * Reads the flows' current values on every access, so each call reflects the latest commits.
 */
val IAttributionEngine.generalAttributionProperties: AttributionProperties
    get() = (generalAffilParameters.value to marketingParameters.value).toAttributionProperties()

val IAttributionEngine.bookingAttributionProperties: BookingAttributionProperties
    get() = BookingAttributionProperties(booking_affilid = bookingAffilParameters.value.affilId)

/**
 * utmTerm has no counterpart here and is dropped; deeplinks and timestamps are dropped as well.
 */
fun Pair<AffilParameters, MarketingParameters>.toAttributionProperties(): AttributionProperties =
    AttributionProperties(
        affilid = first.affilId,
        utm_source = second.utmSource,
        utm_medium = second.utmMedium,
        utm_content = second.utmContent,
        utm_campaign = second.utmCampaign
    )
