/*
 * Models the places query result. places holds either a list of place edges or an application
 * error, and the polymorphic adapter picks which one from the __typename label.
 */
package com.draviria.android.search.network.response

import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacesResponse(
    val places: PlacesResult?
) {
    @Union(unionTypes = [PlacesResult.PlaceConnection::class, PlacesResult.AppError::class])
    @JsonClass(generateAdapter = true)
    sealed class PlacesResult {
        @JsonClass(generateAdapter = true)
        class PlaceConnection(val edges: List<PlaceEdge>) : PlacesResult()

        /**
         * Carries an optional code and message, and either one may be null.
         */
        @JsonClass(generateAdapter = true)
        class AppError(override val code: String?, override val message: String?) : GraphQLErrorFactory.AppError, PlacesResult()
    }
}
