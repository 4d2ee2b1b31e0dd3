/*
 * Filter inputs for a places request. Every field defaults to null, so a caller sets only the
 * criteria it needs. Allowed place kinds come from a fixed enum, and children are picked by parent
 * ids or by a search area.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class PlacesFilterInput(
    val groupByCity: Boolean? = null,
    val onlyTypes: List<FilterOnlyTypes>? = null,
    val duplicatesOf: List<String>? = null,
    val childrenOf: ChildrenOf? = null,
    val parentsOf: List<String>? = null
) {
    @Keep
    enum class FilterOnlyTypes {
        AIRPORT,
        BUS_STATION,
        TRAIN_STATION,
        SUBDIVISION,
        AUTONOMOUS_TERRITORY,
        CITY,
        COUNTRY,
        REGION,
        CONTINENT
    }

    /**
     * Both ids and areas are optional here, so a ChildrenOf may carry ids alone, an area alone, or
     * both.
     */
    @Keep
    @IgnoreNulls
    data class ChildrenOf(
        val ids: List<String>? = null,
        val areas: PlacesSearchRadiusInput? = null
    )
}
