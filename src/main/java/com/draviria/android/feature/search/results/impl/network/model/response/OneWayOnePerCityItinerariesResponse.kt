/*
 * Models the one-way one-per-city search response: an optional result that is either a list of
 * itineraries with optional server and metadata, or an AppError with code and message.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OneWayOnePerCityItinerariesResponse(
  val onewayOnePerCityItineraries: OnePerCityItinerariesResult?
) {
  @Union(unionTypes = [OnePerCityItinerariesResult.OnePerCityItineraries::class,
      OnePerCityItinerariesResult.AppError::class])
  @JsonClass(generateAdapter = true)
  public sealed class OnePerCityItinerariesResult {
    @JsonClass(generateAdapter = true)
    public data class OnePerCityItineraries(
      val server: Server?,
      val metadata: OnePerCityItinerariesMetadata?,
      val itineraries: List<OnewayOnePerCityItinerary>
    ) : OnePerCityItinerariesResult()

    @JsonClass(generateAdapter = true)
    public data class AppError(
      val code: String?,
      val message: String?
    ) : OnePerCityItinerariesResult()
  }
}
