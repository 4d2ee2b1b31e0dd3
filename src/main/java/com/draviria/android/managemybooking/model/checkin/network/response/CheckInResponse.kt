/*
 * Top-level check-in result holding the combined boarding passes, per-segment data and a status,
 * each defaulting to empty when absent from the JSON.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInResponse (
  @Json(name = "merged_boarding_passes") val mergedBoardingPasses: List<CheckInBoardingPass> = listOf(),
  val segments: List<CheckInSegment> = listOf(),
  val status: String = ""
) : JsonObject()
