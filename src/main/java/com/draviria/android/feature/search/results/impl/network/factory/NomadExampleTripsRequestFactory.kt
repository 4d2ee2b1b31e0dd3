/*
 * Builds the query Request for nomad example trips from the first sector's departure and a
 * resolved locale. The station is turned into the source input by
 * commonInputFactory.createIdsAndSlugs. The locale is resolved again on each call. The
 * loadStations variable is set to false on the builder after finish and before build.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.NomadExampleTripsArguments
import com.draviria.android.feature.search.results.impl.network.model.response.NomadExampleTripsResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

public class NomadExampleTripsRequestFactory(
    private val commonInputFactory: CommonInputFactory,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase
) {

    public fun create(travelParams: TravelParams): Request {
        // Only the first sector is used, and first() throws on an empty sector list, so
        // travelParams must hold at least one sector.
        val originStation =
            travelParams
                .sectors
                .first()
                .departure

        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(
                responseClass = NomadExampleTripsResponse::class,
                arguments = NomadExampleTripsArguments(
                    nomadExampleTrips = NomadExampleTripsArguments.NomadExampleTrips(
                        source = commonInputFactory.createIdsAndSlugs(originStation),
                        locale = resolveUmbrellaLocaleUseCase()
                    )
                )
            )
            .finish()
            .variable("loadStations", false)
            .build()
    }
}
