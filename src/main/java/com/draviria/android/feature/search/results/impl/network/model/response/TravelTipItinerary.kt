/*
 * Models a travel-tip itinerary as a sealed interface with two data-class variants: one-way with a
 * single sector, and return with outbound and inbound sectors. Both variants expose an id and a
 * nullable price.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(unionTypes=[TravelTipItinerary.ItineraryOneWay::class, TravelTipItinerary.ItineraryReturn::class])
@JsonClass(generateAdapter = true)
sealed interface TravelTipItinerary {
  val id: String

  val price: Money?

  @JsonClass(generateAdapter = true)
  data class ItineraryOneWay(
    override val id: String,
    override val price: Money?,
    val sector: Sector?
  ) : TravelTipItinerary

  @JsonClass(generateAdapter = true)
  data class ItineraryReturn(
    override val id: String,
    override val price: Money?,
    val outbound: Sector?,
    val inbound: Sector?
  ) : TravelTipItinerary
}
