/*
 * Turns domain bookings into card visuals. from resolves city names for all origins and
 * destinations in one repository call, then maps the future and past lists with that shared map,
 * dropping read-only bookings. The debug flag is fixed once, from the build type.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.Itinerary
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.utils.formatPlaceImageUrl

class BookingVisualFactory(
    buildType: BuildType,
    private val placeRepository: IPlaceRepository
) {
    /**
     * Only DEBUG builds show debug info. With no else branch, a new BuildType value must be
     * handled here.
     */
    private val isDebugInfoVisible: Boolean = when (buildType) {
        BuildType.BETA,
        BuildType.RELEASE -> false

        BuildType.DEBUG -> true
    }

    suspend fun from(
        futureBookings: List<Booking>,
        pastBookings: List<Booking>,
    ): SortedBookingsVisuals {
        // Both lists are merged so the repository is queried once for all of them.
        val citiesMap = getCities(
            futureBookings.plus(pastBookings).map(Booking::itinerary)
        )
        return SortedBookingsVisuals(
            future = futureBookings.toVisual(citiesMap),
            past = pastBookings.toVisual(citiesMap)
        )
    }

    /**
     * Read-only bookings are skipped, so the output can be shorter than the input. A code that is
     * missing from the map, such as a non-city place, falls back to the itinerary's own place
     * name.
     */
    private fun List<Booking>.toVisual(
        citiesMap: PlaceMap
    ): List<BookingVisual> = mapNotNull { booking ->
        if (booking.readOnly) return@mapNotNull null

        val itinerary = booking.itinerary
        return@mapNotNull BookingVisual(
            bookingId = booking.id,
            authToken = booking.authToken,
            status = booking.displayStatus,
            tripType = booking.itinerary.type,
            sourceCity = citiesMap.getOrDefault(itinerary.origin.code, itinerary.origin.name),
            targetCity = citiesMap.getOrDefault(itinerary.destination.code, itinerary.destination.name),
            imageUrl = itinerary.getImageUrl(),
            isDebugInfoVisible = isDebugInfoVisible,
            departureOn = booking.itinerary.localDepartureAt.date,
            returnOn = booking.itinerary.localReturnAt.date,
        )
    }

    /**
     * Place codes are deduplicated first: A to B plus B to A gives the ids A and B, not four ids.
     * Only Place.City entries are kept in the result.
     */
    private suspend fun getCities(itineraries: List<Itinerary>): PlaceMap {
        val placeIds = itineraries.flatMap { itinerary ->
            listOf(itinerary.origin.code, itinerary.destination.code)
        }.distinct()

        val placeMap = placeRepository.getPlacesById(placeIds)

        return placeMap.map { (_, place) ->
            if (place is Place.City) Pair(place.id, place.name) else null
        }.filterNotNull().toMap()
    }

    /**
     * Uses the destination photo, or a URL built from the destination code when the photo is
     * blank.
     */
    private fun Itinerary.getImageUrl(): String {
        val cityPhotoUrl = destination.photoUrl

        val imageUrl = if (cityPhotoUrl.isBlank()) {
            formatPlaceImageUrl(destination.code)
        } else {
            cityPhotoUrl
        }

        return fixImageUrlResolution(imageUrl)
    }

    /**
     * Every "/600x600/" segment is replaced; a URL without one is returned unchanged.
     */
    private fun fixImageUrlResolution(url: String): String =
        url.replace("/600x600/", "/600x330/")
}

/**
 * Place code to city display name.
 */
private typealias PlaceMap = Map<String, String>
