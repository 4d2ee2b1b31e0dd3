/*
 * Models a response whose single `viewer` field holds one of two results: a User, carrying an
 * optional followers payload, or an Unauthorized, carrying an optional reason. The adapters
 * alongside read and write these types, and they choose the sealed subtype from a `"__typename"`
 * field in the JSON.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowersViewerResponse(
    val viewer: FollowersViewerResult,
) {
    /**
     * Decoding maps the label `"User"` or `"Unauthorized"` to its subtype. Any other label decodes
     * to null, and the response adapter then rejects that null as an error, so an unrecognised
     * result fails the whole response.
     */
    @Union(
        unionTypes = [
            FollowersViewerResult.User::class,
            FollowersViewerResult.Unauthorized::class,
        ],
    )
    @JsonClass(generateAdapter = true)
    sealed class FollowersViewerResult {

        @JsonClass(generateAdapter = true)
        data class User(
            val followers: FollowersResponse?,
        ) : FollowersViewerResult()

        @JsonClass(generateAdapter = true)
        data class Unauthorized(
            val reason: UnauthorizedReason?,
        ) : FollowersViewerResult() {

            /**
             * Unknown is the constant named as fallback for reason strings not listed below.
             */
            @FallbackEnum(name = "Unknown")
            @JsonClass(generateAdapter = false)
            enum class UnauthorizedReason {
                @Json(name = "EMPTY_TOKEN")
                EmptyToken,

                @Json(name = "INVALID_TOKEN")
                InvalidToken,

                @Json(name = "MALFORMED_TOKEN")
                MalformedToken,

                @Json(name = "MISSING_TOKEN")
                MissingToken,

                /**
                 * An explicit `"UNKNOWN"` string decodes to this same constant, which the
                 * annotation above also names as its fallback.
                 */
                @Json(name = "UNKNOWN")
                Unknown,

                @Json(name = "WHITESPACE_TOKEN")
                WhitespaceToken,
            }
        }
    }
}
