/*
 * Reads UTM query parameters from a deeplink into MarketingParameters, stamped with the current
 * time.
 */
package com.draviria.android.feature.attribution.api.domain

import okhttp3.HttpUrl
import org.joda.time.DateTime

fun HttpUrl.toMarketingParameters(): MarketingParameters {
    return MarketingParameters(
        deeplink = this,
        timestamp = DateTime.now().millis,
        utmSource = this.queryParameter("utm_source") ?: this.queryParameter("pid"),
        utmMedium = this.queryParameter("utm_medium"),
        utmContent = this.queryParameter("utm_content"),
        utmCampaign = this.queryParameter("utm_campaign") ?: this.queryParameter("c"),
        utmTerm = this.queryParameter("utm_term")
    )
}
