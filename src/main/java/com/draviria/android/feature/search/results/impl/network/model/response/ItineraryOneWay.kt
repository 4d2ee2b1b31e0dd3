/*
 * Holds a one-way itinerary with the same id, price, booking, baggage and cabin fields as
 * ItineraryNomad, but a single nullable sector instead of sector and stopover lists, plus
 * hasTier1Price and lastAvailable. id and cabinClasses are its only non-null properties.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@InlineFragment
@JsonClass(generateAdapter = true)
public data class ItineraryOneWay(
    public val id: String,
    public val shareId: String?,
    public val price: Money?,
    public val duration: Int?,
    public val bookingOptions: BookingOptionConnection?,
    public val bagsInfo: ItineraryBagsInfo?,
    public val cabinClasses: List<CabinClassType>,
    public val technicalStops: Int?,
    public val isTravelHack: Boolean?,
    public val travelHack: TravelHack?,
    public val hasTier1Price: Boolean?,
    public val sector: Sector?,
    public val lastAvailable: LastAvailable?,
)
