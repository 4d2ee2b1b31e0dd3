package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.feature.places.api.domain.model.PlaceType as CorePlaceType

enum class PlaceType {
    ANYWHERE,
    AIRPORT,
    BUS_STATION,
    TRAIN_STATION,
    YOUR_LOCATION,
    CITY,
    COUNTRY,
    SUBDIVISION,
    TERRITORY,
    REGION,
    CONTINENT,
    UNKNOWN;

    companion object {
        /** The places backend does not tell station kinds apart: a station counts as an airport. */
        fun fromCore(type: CorePlaceType): PlaceType = when (type) {
            CorePlaceType.STATION -> AIRPORT
            CorePlaceType.CITY -> CITY
            CorePlaceType.COUNTRY -> COUNTRY
            CorePlaceType.REGION -> REGION
            CorePlaceType.CONTINENT -> CONTINENT
        }
    }
}
