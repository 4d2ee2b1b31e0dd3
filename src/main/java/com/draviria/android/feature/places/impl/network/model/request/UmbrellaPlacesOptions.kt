/*
 * Optional locale and sort order for a places query. Both are null by default, and SortBy offers
 * four orders.
 */
package com.draviria.android.feature.places.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class UmbrellaPlacesOptions(
    val locale: String? = null,
    val sortBy: SortBy? = null,
) {
    @Keep
    enum class SortBy {
        NAME,
        RANK,
        RANK_DISTANCE,
        RANK_DISTANCE_TERM,
    }
}
