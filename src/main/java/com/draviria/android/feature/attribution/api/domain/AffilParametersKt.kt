/*
 * Builds AffilParameters from a deeplink URL, stamped with the current time; affilId is null
 * without an affilid parameter.
 */
package com.draviria.android.feature.attribution.api.domain

import okhttp3.HttpUrl
import org.joda.time.DateTime

fun HttpUrl.toAffilParameters(): AffilParameters {
    return AffilParameters(
        deeplink = this.toString(),
        timestamp = DateTime.now().millis,
        affilId = this.queryParameter("affilid")
    )
}
