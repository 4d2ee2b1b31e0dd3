package com.draviria.android.feature.attribution.api.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties

/**
 * Computed on each read from the current general affil and marketing values.
 */
val IAttributionEngine.generalAttributionProperties: AttributionProperties
    get() = (generalAffilParameters.value to marketingParameters.value).toAttributionProperties()

val IAttributionEngine.bookingAttributionProperties: BookingAttributionProperties
    get() = BookingAttributionProperties(bookingAffilId = bookingAffilParameters.value.affilId)

/**
 * The affil id comes from first and the UTM fields from second; utmTerm is not passed on.
 */
fun Pair<AffilParameters, MarketingParameters>.toAttributionProperties(): AttributionProperties =
    AttributionProperties(
        affilId = first.affilId,
        utmSource = second.utmSource,
        utmMedium = second.utmMedium,
        utmContent = second.utmContent,
        utmCampaign = second.utmCampaign
    )
