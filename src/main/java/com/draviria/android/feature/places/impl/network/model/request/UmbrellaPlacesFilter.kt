/*
 * Request filter listing the place kinds to return; the mapper fills onlyTypes, which is null when
 * no kinds are listed.
 */
package com.draviria.android.feature.places.impl.network.model.request

import androidx.annotation.Keep

@Keep
data class UmbrellaPlacesFilter(
    val onlyTypes: List<UmbrellaOnlyType>? = null,
) {

    @Keep
    enum class UmbrellaOnlyType {
        AIRPORT,
        BUS_STATION,
        TRAIN_STATION,
        CITY,
        COUNTRY,
        REGION,
        CONTINENT,
    }
}
