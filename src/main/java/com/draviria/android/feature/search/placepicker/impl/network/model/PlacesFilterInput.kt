/*
 * Describes the filter argument of a places request. Every property is nullable and defaults to
 * null, so a caller sets only the constraints it wants. childrenOf pairs id lists with a
 * PlacesSearchRadiusInput area, and onlyTypes limits results to the FilterOnlyTypes kinds.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class PlacesFilterInput(
    val groupByCity: Boolean? = null,
    val onlyTypes: List<FilterOnlyTypes>? = null,
    val duplicatesOf: List<String>? = null,
    val childrenOf: ChildrenOf? = null,
    val parentsOf: List<String>? = null
) {

    @Keep
    @IgnoreNulls
    data class ChildrenOf(
        val ids: List<String>? = null,
        val areas: PlacesSearchRadiusInput? = null
    )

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
}
