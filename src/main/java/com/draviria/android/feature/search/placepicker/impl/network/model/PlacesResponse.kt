/*
 * Models the body of a places response. places holds the sealed PlacesResult, which is either a
 * PlaceConnection with its edges or an AppError with a code and message. The @Union list names
 * exactly those two subtypes, and the adapters in this package choose between them by the
 * __typename label.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacesResponse(
    val places: PlacesResult?,
) {

    @Union(
        unionTypes = [
            PlacesResult.PlaceConnection::class,
            PlacesResult.AppError::class,
        ],
    )
    @JsonClass(generateAdapter = true)
    sealed class PlacesResult {

        @JsonClass(generateAdapter = true)
        data class PlaceConnection(val edges: List<PlaceEdge>) : PlacesResult()

        @JsonClass(generateAdapter = true)
        data class AppError(
            override val code: String?,
            override val message: String?,
        ) : PlacesResult(), GraphQLErrorFactory.AppError
    }
}
