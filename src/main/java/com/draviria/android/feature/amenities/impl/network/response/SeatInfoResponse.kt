/*
 * Models the seat info reply: an optional seatInfo holding a sealed result that is either
 * SeatInfo, with nullable wifi, power and audio-video fields, or AppError, with a nullable code
 * and message. The SeatInfoResult adapter picks the subtype from the __typename field.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SeatInfoResponse(
    val seatInfo: SeatInfoResult?,
) {
    @JsonClass(generateAdapter = true)
    @Union([SeatInfoResult.SeatInfo::class, SeatInfoResult.AppError::class])
    sealed class SeatInfoResult {
        @JsonClass(generateAdapter = true)
        class SeatInfo(
            val hasWifi: Boolean?,
            val powerAvailable: PowerAvailable?,
            val audioVideoAvailable: AudioVideoAvailable?
        ) : SeatInfoResult()

        @JsonClass(generateAdapter = true)
        class AppError(
            @Alias("code") val errorCode: String?,
            val message: String?,
        ) : SeatInfoResult()
    }
}
