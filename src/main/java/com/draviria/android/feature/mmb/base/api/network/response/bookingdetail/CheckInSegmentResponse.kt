/*
 * Models one check-in segment from booking-detail JSON, with each property mapped to a snake_case
 * key by Moshi; CheckInSegmentResponseJsonAdapter reads and writes it.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Seven properties have defaults that fill in when their keys are absent from the JSON; the two
 * hours-before-departure Ints have no default and are simply nullable.
 */
@JsonClass(generateAdapter = true)
data class CheckInSegmentResponse(
    @Json(name = "segment_code") val segmentCode: String = "",
    val status: String = "",
    @Json(name = "merged_boarding_passes") val mergedBoardingPasses: List<CheckInBoardingPassResponse> = emptyList(),
    @Json(name = "close_at") val closeAt: DateTime? = null,
    @Json(name = "open_at") val openAt: DateTime? = null,
    @Json(name = "passport_deadline_at") val passportDeadlineAt: DateTime? = null,
    val passengers: List<CheckInPassengerResponse> = emptyList(),
    @Json(name = "passport_deadline_hours_before_departure") val passportDeadlineHoursBeforeDeparture: Int?,
    @Json(name = "boarding_pass_expected_hours_before_departure") val boardingPassExpectedHoursBeforeDeparture: Int?
)
