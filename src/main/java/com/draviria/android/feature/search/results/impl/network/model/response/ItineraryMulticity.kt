/*
 * Models one multicity itinerary from a search response: a required id, cabin classes, sectors and
 * stopovers, with optional price, duration, booking options, baggage info (ItineraryBagsInfo) and
 * travel-hack data, all read through Moshi.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@InlineFragment
@JsonClass(generateAdapter = true)
data class ItineraryMulticity(
    val id: String,
    val shareId: String?,
    val price: Money?,
    val duration: Int?,
    val bookingOptions: BookingOptionConnection?,
    val bagsInfo: ItineraryBagsInfo?,
    val cabinClasses: List<CabinClassType>,
    val technicalStops: Int?,
    val isTravelHack: Boolean?,
    val travelHack: TravelHack?,
    val sectors: List<Sector>,
    val stopovers: List<Stopover>
)
