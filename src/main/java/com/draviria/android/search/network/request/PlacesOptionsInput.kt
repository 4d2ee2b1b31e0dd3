/*
 * Options for a places request: an optional GPS position, a locale string and a sort order from a
 * fixed enum, all null by default.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class PlacesOptionsInput(
    val position: GpsInput? = null,
    val locale: String? = null,
    val sortBy: SortBy? = null
) {
    @Keep
    enum class SortBy {
        NAME,
        RANK,
        RANK_DISTANCE,
        RANK_DISTANCE_TERM
    }
}
