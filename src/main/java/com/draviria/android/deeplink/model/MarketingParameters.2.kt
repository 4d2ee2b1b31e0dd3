package com.draviria.android.deeplink.model

import com.draviria.mobile.util.extension.getParameter
import org.joda.time.DateTime

/**
 * Treats this string as the deeplink URL. The timestamp is the parse time, not a value from the
 * link. utm_source wins over pid and utm_campaign wins over c when both are present, and
 * parameters that are absent stay null.
 */
internal fun String.toMarketingParameters(): MarketingParameters {
    return MarketingParameters(deeplink = this,
            timestamp = DateTime.now().millis,
            utmSource = getParameter("utm_source") ?: getParameter("pid"), // pid is alias for utm_source
            utmMedium = getParameter("utm_medium"),
            utmContent = getParameter("utm_content"),
            utmCampaign = getParameter("utm_campaign") ?: getParameter("c"), // c is alias for utm_campaign
            utmTerm = getParameter("utm_term"),
            mktAgency = getParameter("mkt_agency"),
            mktCampaign = getParameter("mkt_campaign"),
            mktForm = getParameter("mkt_form"),
            mktEmail = getParameter("mkt_email"),
            mktRoute = getParameter("mkt_route"),
            mktOrigin = getParameter("mkt_origin"),
            mktPostback = getParameter("mkt_postback"))
}
