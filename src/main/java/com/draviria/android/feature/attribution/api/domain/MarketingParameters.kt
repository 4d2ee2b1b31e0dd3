/*
 * Holds the UTM values read from a deeplink, together with the link and its capture time. Only the
 * five UTM fields take part in emptiness, equality and hashing, so the link and the timestamp
 * never affect them.
 */
package com.draviria.android.feature.attribution.api.domain

import com.draviria.mobile.util.extension.hash
import okhttp3.HttpUrl

/**
 * @param utmCampaign c of deeplink
 */
class MarketingParameters(
    val deeplink: HttpUrl? = null,
    val timestamp: Long? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmContent: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null
) {

    /**
     * Empty only when every UTM field is null or empty; a deeplink on its own does not count.
     */
    val isEmpty: Boolean = utmSource.isNullOrEmpty() &&
                utmMedium.isNullOrEmpty() &&
                utmContent.isNullOrEmpty() &&
                utmCampaign.isNullOrEmpty() &&
                utmTerm.isNullOrEmpty()

    /**
     * The same campaign values captured from different links or at different times compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MarketingParameters &&
                utmSource == other.utmSource &&
                utmMedium == other.utmMedium &&
                utmContent == other.utmContent &&
                utmCampaign == other.utmCampaign &&
                utmTerm == other.utmTerm
    }

    override fun hashCode(): Int {
        return hash(utmSource, utmMedium, utmContent, utmCampaign, utmTerm)
    }

    override fun toString(): String {
        return "MarketingParameters(deeplink=$deeplink, timestamp=$timestamp, " +
                "utmSource=$utmSource, utmMedium=$utmMedium, utmContent=$utmContent, " +
                "utmCampaign=$utmCampaign, utmTerm=$utmTerm)"
    }
}
