/*
 * Models a response whose single field holds either a list of trips or an application error, as a
 * sealed class with two subtypes. Moshi generates adapters for each class, and the Union
 * annotation lists the subtypes the result may take.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NomadExampleTripsResponse(
    val nomadExampleTrips: NomadExampleTripsResult
) {

    @Union(unionTypes = [NomadExampleTripsResult.NomadExampleTrips::class, NomadExampleTripsResult.AppError::class])
    @JsonClass(generateAdapter = true)
    sealed class NomadExampleTripsResult {

        @JsonClass(generateAdapter = true)
        data class NomadExampleTrips(
            val trips: List<NomadExampleTrip>
        ) : NomadExampleTripsResult()

        /**
         * code and message are nullable, so an error object may leave out either one.
         */
        @JsonClass(generateAdapter = true)
        data class AppError(override val code: String?, override val message: String?) :
            NomadExampleTripsResult(),
            GraphQLErrorFactory.AppError
    }
}
