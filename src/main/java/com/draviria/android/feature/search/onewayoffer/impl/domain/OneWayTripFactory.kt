/*
 * Turns one single-sector upcoming trip from the GraphQL response into a domain OneWayTrip, or
 * into null when the trip cannot be fully mapped. create maps the source station, then the
 * destination station, into Place values. Each station mapper in turn maps the station type into a
 * PlaceType. The class holds no state, so one instance can serve any number of calls.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

import com.draviria.android.feature.graphql.umbrella.network.type.StationType
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip.Sector.Destination.Companion.asStation
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip.Sector.Source.Companion.asStation
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip.Sector.StationDestination
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip.Sector.StationSource
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint

internal class OneWayTripFactory {

    /**
     * Returns null in any of these cases: the sector is absent, either end is not a station
     * (asStation yields null), or a station lacks its city or coordinates. The GraphQL handBags
     * and holdBags counts become cabinBags and checkedBags.
     */
    fun create(trip: UpcomingTripQuery.Data.UserDataUserData.UpcomingTripSingleSectorUpcomingTrip): OneWayTrip? {
        // The source is resolved first, so a trip whose source fails is rejected without the
        // destination being read.
        val source = trip.sector?.source?.asStation()?.toDomain() ?: return null
        val destination = trip.sector?.destination?.asStation()?.toDomain() ?: return null

        return OneWayTrip(
            id = trip.id,
            adults = trip.adults,
            children = trip.children,
            infants = trip.infants,
            cabinBags = trip.handBags,
            checkedBags = trip.holdBags,
            departure = source,
            arrival = destination,
        )
    }

    /**
     * City, latitude and longitude are all required. For example, gps with a lat but a null lng
     * yields null, and that null drops the whole trip in create.
     */
    private fun StationSource.toDomain(): Place? {
        val city = city ?: return null
        val lat = gps?.lat ?: return null
        val lng = gps?.lng ?: return null

        // A missing station type becomes PlaceType.UNKNOWN rather than rejecting the place.
        return Place(
            id = id,
            legacyId = legacyId,
            name = name,
            type = type?.toDomain() ?: PlaceType.UNKNOWN,
            position = GeoPoint(lat, lng),
            city = Place.City(
                id = city.id,
                legacyId = city.legacyId,
                name = city.name,
            ),
        )
    }

    /**
     * Same rules as the source mapper, applied to the separate destination type: missing city or
     * either coordinate gives null, and a missing type gives UNKNOWN.
     */
    private fun StationDestination.toDomain(): Place? {
        val city = city ?: return null
        val lat = gps?.lat ?: return null
        val lng = gps?.lng ?: return null

        return Place(
            id = id,
            legacyId = legacyId,
            name = name,
            type = type?.toDomain() ?: PlaceType.UNKNOWN,
            position = GeoPoint(lat, lng),
            city = Place.City(
                id = city.id,
                legacyId = city.legacyId,
                name = city.name,
            ),
        )
    }

    /**
     * The when is exhaustive with no else branch. UNKNOWN__ is Apollo's value for enum constants
     * the client schema does not know, and it maps to PlaceType.UNKNOWN.
     */
    private fun StationType.toDomain(): PlaceType {
        return when (this) {
            StationType.AIRPORT -> PlaceType.AIRPORT
            StationType.BUS_STATION -> PlaceType.BUS_STATION
            StationType.TRAIN_STATION -> PlaceType.TRAIN_STATION
            StationType.UNKNOWN__ -> PlaceType.UNKNOWN
        }
    }
}
