/*
 * Models the viewer result as a sealed union: either a User carrying an optional unfinished
 * booking or an Unauthorized result with an optional reason. The Union annotation lists both
 * subtypes, and FallbackEnum names UNKNOWN as the fallback constant of the reason enum.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerResponse(
    val viewer: ViewerResult
) {

    @Union(unionTypes = [
        ViewerResult.User::class,
        ViewerResult.Unauthorized::class
    ])
    @JsonClass(generateAdapter = true)
    sealed class ViewerResult {
        @JsonClass(generateAdapter = true)
        class User(
            val unfinishedBooking: UnfinishedBookingResponse?
        ) : ViewerResult()

        @JsonClass(generateAdapter = true)
        class Unauthorized(
            val reason: UnauthorizedReason?
        ) : ViewerResult() {

            @JsonClass(generateAdapter = false)
            @FallbackEnum(name = "UNKNOWN")
            enum class UnauthorizedReason {
                EMPTY_TOKEN,
                INVALID_TOKEN,
                MALFORMED_TOKEN,
                MISSING_TOKEN,
                /**
                 * UNKNOWN is the name given to FallbackEnum, so it must remain one of the
                 * constants.
                 */
                UNKNOWN,
                WHITESPACE_TOKEN
            }
        }
    }
}
