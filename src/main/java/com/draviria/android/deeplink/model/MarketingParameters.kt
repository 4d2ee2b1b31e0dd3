/*
 * Holds the UTM and mkt tracking values taken from a deeplink, plus the link itself and when it
 * was read. equals compares only the tracking fields, and isEmpty is true when every one of them
 * is null or empty. toMarketingParameters reads these values from the link's parameters, letting
 * pid stand in for utm_source and c for utm_campaign.
 */
package com.draviria.android.deeplink.model

import com.draviria.mobile.util.extension.getParameter
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class MarketingParameters(
    val deeplink: String? = null,
    val timestamp: Long? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmContent: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val mktAgency: String? = null,
    val mktCampaign: String? = null,
    val mktForm: String? = null,
    val mktEmail: String? = null,
    val mktRoute: String? = null,
    val mktOrigin: String? = null,
    val mktPostback: String? = null
) : JsonObject() {

    // Do not compare deeplink and timestamp
    override fun equals(other: Any?): Boolean {
        // Returns false at the first differing field. For example, two links opened at different
        // times that both carry only utm_source=x and utm_campaign=y are equal.
        return when {
            other !is MarketingParameters -> false
            utmSource != other.utmSource -> false
            utmMedium != other.utmMedium -> false
            utmContent != other.utmContent -> false
            utmCampaign != other.utmCampaign -> false
            utmTerm != other.utmTerm -> false
            mktAgency != other.mktAgency -> false
            mktCampaign != other.mktCampaign -> false
            mktForm != other.mktForm -> false
            mktEmail != other.mktEmail -> false
            mktRoute != other.mktRoute -> false
            mktOrigin != other.mktOrigin -> false
            mktPostback != other.mktPostback -> false
            else -> true
        }
    }

    // Do not hash deeplink and timestamp
    override fun hashCode(): Int = hash(
        utmMedium,
        utmContent,
        utmCampaign,
        utmTerm,
        mktAgency,
        mktCampaign,
        mktForm,
        mktEmail,
        mktRoute,
        mktOrigin,
        mktPostback
    )

    /**
     * orEmpty makes null and "" count alike. deeplink and timestamp are ignored, so a link with no
     * tracking parameters gives true. The value is fixed at construction.
     */
    val isEmpty: Boolean = utmSource.orEmpty().isEmpty() &&
            utmMedium.orEmpty().isEmpty() &&
            utmContent.orEmpty().isEmpty() &&
            utmCampaign.orEmpty().isEmpty() &&
            utmTerm.orEmpty().isEmpty() &&
            mktAgency.orEmpty().isEmpty() &&
            mktCampaign.orEmpty().isEmpty() &&
            mktForm.orEmpty().isEmpty() &&
            mktEmail.orEmpty().isEmpty() &&
            mktRoute.orEmpty().isEmpty() &&
            mktOrigin.orEmpty().isEmpty() &&
            mktPostback.orEmpty().isEmpty()

    override fun toString() = "MarketingParameters(deeplink=$deeplink, timestamp=$timestamp, utmSource=$utmSource, " +
            "utmMedium=$utmMedium, utmContent=$utmContent, utmCampaign=$utmCampaign, utmTerm=$utmTerm, " +
            "mktAgency=$mktAgency, mktCampaign=$mktCampaign, mktForm=$mktForm, mktEmail=$mktEmail, mktRoute=$mktRoute, " +
            "mktOrigin=$mktOrigin, mktPostback=$mktPostback)"
}

/**
 * Stamps timestamp with the current time in milliseconds, so two parses of the same link differ
 * only there and still compare equal.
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
