/*
 * Holds an itinerary from the search results response with the same twelve fields as
 * ItineraryMulticity: id, cabinClasses, sectors and stopovers are required, and every other field
 * may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@InlineFragment
@JsonClass(generateAdapter = true)
data class ItineraryNomad(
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
