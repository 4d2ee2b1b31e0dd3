/*
 * Describes the shape of a user-info JSON response: an optional viewer which, as its only listed
 * User subtype, holds an id, a locale with a currency code, and preferred regions and trips, each
 * wrapped in connection, edge and node layers. Every field except the user id is nullable, so any
 * level may be absent. Each class is read and written by a matching Moshi adapter.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.StringEnum
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * Keep stops the Android shrinker from removing or renaming these classes, which Moshi looks up by
 * name at run time.
 */
@Keep
@JsonClass(generateAdapter = true)
class UserInfoResponse(
    val viewer: Viewer?
) {
    @Union(unionTypes = [
        Viewer.User::class
    ])
    @Keep
    @JsonClass(generateAdapter = true)
    sealed class Viewer {
        @Keep
        @JsonClass(generateAdapter = true)
        class User (
            val id: String,
            val locale: Locale?,
            val preferredRegions: PreferredRegionsConnection?,
            val preferredTrips: PreferredTripsConnection?
        ) : Viewer()
    }

    @Keep
    @JsonClass(generateAdapter = true)
    class Locale(
        val currency: Currency?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class Currency(
        val code: String?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredRegionsConnection(
        val edges: List<PreferredRegionsEdge>?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredRegionsEdge(
        val node: PreferredRegion?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredRegion(
        @StringEnum val name: String?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredTripsConnection(
        val edges: List<PreferredTripEdge>?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredTripEdge(
        val node: PreferredTrip?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    class PreferredTrip(
        @StringEnum val kind: String?
    )
}
