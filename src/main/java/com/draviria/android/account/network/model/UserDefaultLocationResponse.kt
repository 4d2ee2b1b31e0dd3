/*
 * Models a response whose userData holds one of two payload kinds, a user-data result with default
 * locations or an application error. Each kind carries the __typename string it was built with.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UserDefaultLocationResponse(
    val userData: UserDefaultLocationPayload?
) {
    @Union(
        unionTypes = [
            UserDefaultLocationPayload.UserData::class,
            UserDefaultLocationPayload.AppError::class,
        ]
    )
    @Keep
    @JsonClass(generateAdapter = true)
    sealed class UserDefaultLocationPayload(val __typename: String) {
        @Keep
        @JsonClass(generateAdapter = true)
        class UserData(
            __typename: String,
            val defaultLocations: List<UserDefaultLocation>?
        ) : UserDefaultLocationPayload(__typename)

        @Keep
        @JsonClass(generateAdapter = true)
        class AppError(
            __typename: String,
            val code: String?,
            val message: String?
        ) : UserDefaultLocationPayload(__typename)

        @Keep
        @JsonClass(generateAdapter = true)
        class UserDefaultLocation(val place: Place?)

        @Keep
        @JsonClass(generateAdapter = true)
        class Place(val legacyId: String?)
    }
}
