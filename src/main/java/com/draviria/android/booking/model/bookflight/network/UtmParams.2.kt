package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.deeplink.model.MarketingParameters

/**
 * Copies each marketing field one to one onto the matching snake_case JSON property.
 */
fun MarketingParameters.toUtmParams() = UtmParams(
    utm_source = utmSource,
    utm_medium = utmMedium,
    utm_content = utmContent,
    utm_campaign = utmCampaign,
    utm_term = utmTerm,
    mkt_agency = mktAgency,
    mkt_campaign = mktCampaign,
    mkt_form = mktForm,
    mkt_email = mktEmail,
    mkt_route = mktRoute,
    mkt_origin = mktOrigin,
    mkt_postback = mktPostback
)
