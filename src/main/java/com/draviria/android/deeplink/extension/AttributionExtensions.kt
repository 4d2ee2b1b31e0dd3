package com.draviria.android.deeplink.extension

import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.deeplink.model.MarketingParameters
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties

/**
 * Affil ID comes only from affilAttribution, and every utm and mkt field comes only from
 * marketingAttribution. The two attributions are resolved independently of each other.
 */
fun AttributionEngine.resolveAttributionProperties(
        affilAttribution: Attribution,
        marketingAttribution: Attribution
) = (resolveAffilParameters(affilAttribution) to resolveMarketingParameters(marketingAttribution))
        .toAttributionProperties()

val AttributionEngine.generalAttributionProperties: AttributionProperties
    get() = (generalAffilParameters to generalMarketingParameters).toAttributionProperties()

/**
 * Pair order matters: first supplies only affilId, and second supplies every utm and mkt field.
 */
fun Pair<AffilParameters, MarketingParameters>.toAttributionProperties() = AttributionProperties(
        affilId = first.affilId,
        utmSource = second.utmSource,
        utmMedium = second.utmMedium,
        utmContent = second.utmContent,
        utmCampaign = second.utmCampaign,
        utmTerm = second.utmTerm,
        mktAgency = second.mktAgency,
        mktCampaign = second.mktCampaign,
        mktForm = second.mktForm,
        mktEmail = second.mktEmail,
        mktRoute = second.mktRoute,
        mktOrigin = second.mktOrigin,
        mktPostback = second.mktPostback
)

val AttributionEngine.bookingAttributionProperties: BookingAttributionProperties
    get() = (bookingAffilParameters to bookingMarketingParameters).toBookingAttributionProperties()

/**
 * Same field mapping as toAttributionProperties, but it builds the booking-specific model.
 */
fun Pair<AffilParameters, MarketingParameters>.toBookingAttributionProperties() = BookingAttributionProperties(
        affilId = first.affilId,
        utmSource = second.utmSource,
        utmMedium = second.utmMedium,
        utmCampaign = second.utmCampaign,
        utmContent = second.utmContent,
        utmTerm = second.utmTerm,
        mktAgency = second.mktAgency,
        mktCampaign = second.mktCampaign,
        mktForm = second.mktForm,
        mktEmail = second.mktEmail,
        mktRoute = second.mktRoute,
        mktOrigin = second.mktOrigin,
        mktPostback = second.mktPostback
)
