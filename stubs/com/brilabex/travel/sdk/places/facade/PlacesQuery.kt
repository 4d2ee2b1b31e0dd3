// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.facade.PlacesQuery (not served here).
package com.brilabex.travel.sdk.places.facade

import com.brilabex.travel.sdk.common.LogicalOperator
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.Level
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds

class PlacesQuery {
    var query: String? = null
    var levels: List<Level> = emptyList()
    var parentIds: List<String> = emptyList()
    var categories: List<Category> = emptyList()
    var categoriesOperator: LogicalOperator = LogicalOperator.ALL
    var tags: List<String> = emptyList()
    var limit: Int = 0
    var bounds: LatLngBounds? = null
        private set

    fun setBounds(bounds: LatLngBounds?) {
        this.bounds = bounds
    }
}
