/*
 * Holds one flights search response: a request id, the data list of flight segments, and other
 * lists and flags. Every property has a default, so FlightsResponse() gives an instance whose
 * lists are empty and whose isMorePending is false.
 */
package com.draviria.android.search.travelform.network.response.getflights

import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelform.network.response.traveltip.TravelTip
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FlightsResponse(
  public val requestId: String = "",
  public val hashtags: List<HashtagMeta> = emptyList(),
  @Alias(name = "topResults")
  public val bestResults: List<BestResult> = emptyList(),
  public val data: List<FlightResponseSegment> = emptyList(),
  @Alias(name = "all_airlines")
  public val allAirlines: List<String>? = emptyList(),
  @Alias(name = "all_stopover_airports")
  public val allStopoverAirports: List<String>? = emptyList(),
  @Alias(name = "more_pending")
  public val isMorePending: Boolean = false,
  public val travelTips: List<TravelTip> = emptyList(),
  public val travelRestrictions: List<TravelRestriction> = emptyList(),
) : JsonObject() {
  /**
   * Looks only at data, so a response with hashtags, best results or tips but no segments still
   * counts as empty.
   */
  public val isEmpty: Boolean
    get() = data.isEmpty()

  public val isNotEmpty: Boolean
    get() = !isEmpty

  public companion object {
    /**
     * One shared instance built from all the defaults; isEmpty is true for it.
     */
    public val emptyInstance: FlightsResponse = FlightsResponse()
  }
}
