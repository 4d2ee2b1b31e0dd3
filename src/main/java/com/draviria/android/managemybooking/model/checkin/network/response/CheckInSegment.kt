/*
 * One flight segment in the check-in response, with its status, boarding passes and passengers;
 * the three Joda DateTime timestamps stay null when absent, while other fields default to empty
 * strings or lists.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class CheckInSegment (
  @Json(name = "segment_code") val segmentCode: String = "",
  val status: String = "",
  @Json(name = "merged_boarding_passes") val mergedBoardingPasses: List<CheckInBoardingPass> = listOf(),
  @Json(name = "close_at") val closeAt: DateTime? = null,
  @Json(name = "open_at") val openAt: DateTime? = null,
  @Json(name = "passport_deadline_at") val passportDeadlineAt: DateTime? = null,
  val passengers: List<CheckInPassenger> = listOf()
) : JsonObject()
