/*
 * Builds an ItineraryInfo from a pre-booking response and a booking token supplied by the caller.
 * It converts the itinerary and maps the search type string.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockPreBookingResponse
import com.draviria.android.feature.itinerary.network.convert

class ItineraryInfoMapper {

    /**
     * String matching is exact and case-sensitive: only "oneway" and "return" are recognised, and
     * any other value, such as "Return", becomes MultiCity.
     */
    fun from(bookingToken: String, response: FareLockPreBookingResponse): ItineraryInfo =
        ItineraryInfo(
            bookingToken = bookingToken,
            itinerary = response.itinerary.convert(),
            searchType = when (response.tokenData.searchType) {
                "oneway" -> ItineraryInfo.SearchType.OneWay
                "return" -> ItineraryInfo.SearchType.Return
                else -> ItineraryInfo.SearchType.MultiCity
            }
        )

    companion object {}
}
