/*
 * Builds AffilParameters with this string as deeplink, the current time in milliseconds and its
 * affilid parameter value.
 */
package com.draviria.android.deeplink.model

import com.draviria.mobile.util.extension.getParameter
import org.joda.time.DateTime

fun String.toAffilParameters(): AffilParameters {
    val timestamp = DateTime.now().millis
    val id = getParameter("affilid")
    return AffilParameters(this, timestamp, id)
}
