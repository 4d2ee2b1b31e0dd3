/*
 * Holds the overall check-in result: merged boarding passes, per-segment results and a status,
 * each with an empty default when absent.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInResponse(
    @Json(name = "merged_boarding_passes")
    val mergedBoardingPasses: List<CheckInBoardingPassResponse> = emptyList(),
    val segments: List<CheckInSegmentResponse> = emptyList(),
    val status: String = ""
)
