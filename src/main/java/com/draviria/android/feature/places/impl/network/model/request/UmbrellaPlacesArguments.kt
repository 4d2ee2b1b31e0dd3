/*
 * Argument tree for a places query. Places holds search, page size, options and filter. By default
 * it asks each result node for one city sorted by RANK.
 */
package com.draviria.android.feature.places.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesOptions.SortBy
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesOptions.SortBy.RANK
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class UmbrellaPlacesArguments(
    val places: Places,
) {

    /**
     * The default asks for first = 1 city by RANK, which is the single entry the mapper takes as a
     * country's bestCity.
     */
    @Keep
    class BestCitiesArguments(
      val first: Int = 1,
      val sort: SortBy = RANK,
    )

    @Keep
    class EdgesArguments(
      val node: NodeArguments = NodeArguments(),
    )

    @Keep
    class NodeArguments(
      val cities: BestCitiesArguments = BestCitiesArguments(),
    )

    /**
     * The filter defaults to an empty UmbrellaPlacesFilter whose onlyTypes is null, not to null
     * itself.
     */
    @IgnoreNulls
    @Keep
    class Places(
        val search: UmbrellaPlacesSearch?,
        val first: Int,
        val options: UmbrellaPlacesOptions?,
        val filter: UmbrellaPlacesFilter? = UmbrellaPlacesFilter(),
        val edges: EdgesArguments = EdgesArguments()
    )
}
