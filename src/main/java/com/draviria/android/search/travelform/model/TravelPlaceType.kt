/*
 * Lists the kinds of place the travel form handles and converts them to and from PlaceType, with
 * two fixed groupings of kinds.
 */
package com.draviria.android.search.travelform.model

import com.evtevia.skypicker.realm.RPlace.PlaceType

enum class TravelPlaceType {
    CONTINENT,
    REGION,
    COUNTRY,
    SUBDIVISION,
    TERRITORY,
    CITY,
    AIRPORT,
    STATION,
    BUS_STATION,
    ANYWHERE,
    YOUR_LOCATION,
    CAR_LOCATION,
    ROOM_LOCATION,
    UNKNOWN;

    companion object {

        /**
         * The when has no else branch, so it must cover every PlaceType entry, and adding an entry
         * to PlaceType stops this from compiling until it is mapped.
         */
        fun fromPlaceType(placeType: PlaceType) = when (placeType) {
            PlaceType.AIRPORT -> AIRPORT
            PlaceType.STATION -> STATION
            PlaceType.BUS_STATION -> BUS_STATION
            PlaceType.CITY -> CITY
            PlaceType.SUBDIVISION -> SUBDIVISION
            PlaceType.TERRITORY -> TERRITORY
            PlaceType.COUNTRY -> COUNTRY
            PlaceType.REGION -> REGION
            PlaceType.CONTINENT -> CONTINENT
        }

        /**
         * Lossy for the five kinds from ANYWHERE to UNKNOWN: ANYWHERE maps to AIRPORT, and
         * fromPlaceType then returns AIRPORT, not ANYWHERE.
         */
        fun toPlaceType(type: TravelPlaceType) = when (type) {
            CONTINENT -> PlaceType.CONTINENT
            REGION -> PlaceType.REGION
            COUNTRY -> PlaceType.COUNTRY
            SUBDIVISION -> PlaceType.SUBDIVISION
            TERRITORY -> PlaceType.TERRITORY
            CITY -> PlaceType.CITY
            AIRPORT -> PlaceType.AIRPORT
            STATION -> PlaceType.STATION
            BUS_STATION -> PlaceType.BUS_STATION
            ANYWHERE -> PlaceType.AIRPORT
            YOUR_LOCATION -> PlaceType.AIRPORT
            CAR_LOCATION -> PlaceType.AIRPORT
            ROOM_LOCATION -> PlaceType.AIRPORT
            UNKNOWN -> PlaceType.AIRPORT
        }

        /**
         * Built once on first access; ANYWHERE counts as general, and BUS_STATION is in neither
         * this array nor specificTypes.
         */
        val generalTypes: Array<TravelPlaceType> by lazy { arrayOf(CONTINENT, REGION,
            COUNTRY, SUBDIVISION, TERRITORY, ANYWHERE) }

        val specificTypes: Array<TravelPlaceType> by lazy { arrayOf(CITY, AIRPORT, STATION) }
    }
}
