/*
 * Converts the affiliate and marketing parameters that AttributionEngine provides into the two
 * logging models, AttributionProperties and BookingAttributionProperties. Each entry point builds
 * a Pair with the affiliate parameters first and the marketing parameters second. It then hands
 * the pair to one of two mappers that copy fields across one to one.
 */
package com.draviria.android.deeplink.extension

import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.deeplink.model.MarketingParameters
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties

/**
 * Resolves each Attribution separately through the engine, then maps the pair. The arguments are
 * not interchangeable: the first feeds only affilid, and the second feeds every utm_ and mkt_
 * field.
 */
fun AttributionEngine.resolveAttributionProperties(
        affilAttribution: Attribution,
        marketingAttribution: Attribution
) = (resolveAffilParameters(affilAttribution) to resolveMarketingParameters(marketingAttribution))
        .toAttributionProperties()

/**
 * Recomputed from the engine's general parameters on every read; nothing is cached here.
 */
val AttributionEngine.generalAttributionProperties: AttributionProperties
    get() = (generalAffilParameters to generalMarketingParameters).toAttributionProperties()

/**
 * Only affilId comes from the affiliate side. Every other field is copied unchanged from the
 * marketing side, so null or empty values pass straight through.
 */
fun Pair<AffilParameters, MarketingParameters>.toAttributionProperties() = AttributionProperties(
        affilid = first.affilId,
        utm_source = second.utmSource,
        utm_medium = second.utmMedium,
        utm_content = second.utmContent,
        utm_campaign = second.utmCampaign,
        utm_term = second.utmTerm,
        mkt_agency = second.mktAgency,
        mkt_campaign = second.mktCampaign,
        mkt_form = second.mktForm,
        mkt_email = second.mktEmail,
        mkt_route = second.mktRoute,
        mkt_origin = second.mktOrigin,
        mkt_postback = second.mktPostback
)

/**
 * Recomputed from the engine's booking parameters on every read.
 */
val AttributionEngine.bookingAttributionProperties: BookingAttributionProperties
    get() = (bookingAffilParameters to bookingMarketingParameters).toBookingAttributionProperties()

/**
 * Same field mapping as toAttributionProperties, but into the booking_ prefixed fields.
 */
fun Pair<AffilParameters, MarketingParameters>.toBookingAttributionProperties() = BookingAttributionProperties(
        booking_affilid = first.affilId,
        booking_utm_source = second.utmSource,
        booking_utm_medium = second.utmMedium,
        booking_utm_campaign = second.utmCampaign,
        booking_utm_content = second.utmContent,
        booking_utm_term = second.utmTerm,
        booking_mkt_agency = second.mktAgency,
        booking_mkt_campaign = second.mktCampaign,
        booking_mkt_form = second.mktForm,
        booking_mkt_email = second.mktEmail,
        booking_mkt_route = second.mktRoute,
        booking_mkt_origin = second.mktOrigin,
        booking_mkt_postback = second.mktPostback
)
