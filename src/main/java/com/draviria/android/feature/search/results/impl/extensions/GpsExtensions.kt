/*
 * Converts a nullable response Gps into a GeoPoint, yielding null unless both lat and lng are
 * present.
 */
package com.draviria.android.feature.search.results.impl.extensions

import com.draviria.android.feature.search.results.impl.network.model.response.Gps
import com.draviria.android.shared.base.domain.model.GeoPoint

internal fun Gps?.asGeoPoint(): GeoPoint? = if (this?.lat != null && this.lng != null) {
    GeoPoint(latitude = this!!.lat!!, longitude = this.lng!!)
} else {
    null
}
