/*
 * Carries optional options for a places request: a GpsInput position, a locale string and a SortBy
 * ordering, each null unless the caller sets it.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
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
        RANK_DISTANCE_TERM,
    }
}
