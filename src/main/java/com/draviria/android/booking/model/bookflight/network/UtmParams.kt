/*
 * Holds UTM and mkt marketing parameters as a JSON object whose fields are all optional and null
 * by default, and copies them one-to-one from MarketingParameters.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * No field carries a JSON name annotation, so the snake_case property names are the JSON keys
 * exactly as written.
 */
@JsonClass(generateAdapter = true)
data class UtmParams(
    val utm_source: String? = null,
    val utm_medium: String? = null,
    val utm_content: String? = null,
    val utm_campaign: String? = null,
    val utm_term: String? = null,
    val mkt_agency: String? = null,
    val mkt_campaign: String? = null,
    val mkt_form: String? = null,
    val mkt_email: String? = null,
    val mkt_route: String? = null,
    val mkt_origin: String? = null,
    val mkt_postback: String? = null
) : JsonObject()

/**
 * Each field takes the MarketingParameters property with the matching camelCase name, for example
 * utmSource to utm_source, and nulls carry over unchanged.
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
