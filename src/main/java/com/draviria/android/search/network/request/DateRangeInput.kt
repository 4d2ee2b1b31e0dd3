/*
 * Optional start and end bounds of a date range, both sent as strings.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class DateRangeInput(
    val start: String? = null,
    val end: String? = null,
)
