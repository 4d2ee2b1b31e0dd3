package com.draviria.android.feature.places.api.domain.model

/**
 * The kinds of place the places backend tells apart (a station is an airport, bus or train station).
 */
enum class PlaceType {
    STATION,
    CITY,
    COUNTRY,
    REGION,
    CONTINENT,
}
