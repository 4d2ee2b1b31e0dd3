/*
 * Models a response whose data object holds availableHotel; JsonClass asks Moshi codegen to build
 * adapters for both.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotelDetailResponse(
    val data: HotelDetailResponseData
) {

    @JsonClass(generateAdapter = true)
    data class HotelDetailResponseData(
        val availableHotel: HotelDetailData
    )
}
