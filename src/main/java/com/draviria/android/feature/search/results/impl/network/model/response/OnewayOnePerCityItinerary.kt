/*
 * One itinerary entry pairing an optional destination stop with an optional price.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@InlineFragment
@JsonClass(generateAdapter = true)
data class OnewayOnePerCityItinerary(
  public val price: Money?,
  public val destination: Stop?
)
