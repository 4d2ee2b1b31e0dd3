/*
 * Turns a checked booking into the amenities request for flight details: the response and places
 * cache form a MultiFlightPack, the factory turns that into an itinerary, and that itinerary feeds
 * the request.
 */
package com.draviria.android.booking.extension

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.model.AmenitiesRequestFactory
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.mobile.retrograph.model.Request
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.common.MultiFlightPack

fun CheckFlightsResponse.getAmenitiesRequest(unitsHelper: UnitsHelper,
                                             placesCache: PlacesCache,
                                             travelItineraryFactory: TravelItineraryFactory): Request {
    // A new AmenitiesRequestFactory is built on each call.
    return AmenitiesRequestFactory(unitsHelper).createFlightDetailsRequest(
            travelItineraryFactory.createFromMultiFlightPack(MultiFlightPack(placesCache, this)))
}
