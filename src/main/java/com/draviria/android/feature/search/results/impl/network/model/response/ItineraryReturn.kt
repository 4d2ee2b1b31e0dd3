/*
 * Holds one itinerary from a search-results response, read and written by
 * ItineraryReturnJsonAdapter through Moshi's generated-adapter support. Only id and cabinClasses
 * are non-null: the adapter throws when either is null or absent. Every other property stays null
 * when its JSON field is missing or null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@InlineFragment
public data class ItineraryReturn(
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
    public val outbound: Sector?,
    public val inbound: Sector?,
    public val stopover: Stopover?,
    public val lastAvailable: LastAvailable?,
)
