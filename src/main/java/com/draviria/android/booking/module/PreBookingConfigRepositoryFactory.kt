/*
 * Koin factory function that builds a PreBookingConfigRepository from four dependencies resolved
 * by type alone and one network service resolved through a qualifier. The definition parameters
 * are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.network.prebooking.PreBookingsRequestService
import com.draviria.android.booking.repository.PreBookingConfigRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[PreBookingConfigRepository] creation factory</p>
 */
internal object PreBookingConfigRepositoryFactory : (Scope, DefinitionParameters) -> PreBookingConfigRepository {

    /**
     * The qualifier joins the service class, the NORMAL timeout name and the label, and all three
     * must equal the values used where the service was registered, or Koin finds no matching
     * definition; the other arguments resolve by their parameter types.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PreBookingConfigRepository = PreBookingConfigRepository(
        dispatchers = scope.get(),
        checkFlightsEngine = scope.get(),
        localesHelper = scope.get(),
        featureConfig = scope.get(),
        // service registered under the normal timeout with an empty label
        preBookingsRequestService = scope.get(
            LabeledNamedTypeQualifier(PreBookingsRequestService::class, Timeout.NORMAL.name, Label(""))
        )
    )
}
