/*
 * Wraps the return-itineraries result. That result is a sealed type: either itineraries with
 * optional server and metadata, or an error carrying a code and a message.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnItinerariesResponse(
  val returnItineraries: ItinerariesResult?,
) {

  /**
   * The Union annotation lists exactly these two subtypes.
   */
  @Union(
    unionTypes = [
      ItinerariesResult.Itineraries::class,
      ItinerariesResult.AppError::class
    ])
  @JsonClass(generateAdapter = true)
  sealed class ItinerariesResult {

    @JsonClass(generateAdapter = true)
    data class Itineraries(
      val server: Server?,
      val metadata: MetadataReturn?,
      val itineraries: List<ItineraryReturn>,
    ) : ItinerariesResult()

    @JsonClass(generateAdapter = true)
    data class AppError(
      val code: String?,
      val message: String?,
    ) : ItinerariesResult()
  }
}
