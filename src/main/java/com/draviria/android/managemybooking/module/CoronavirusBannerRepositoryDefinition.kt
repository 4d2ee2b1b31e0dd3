/*
 * Builds a new CoronavirusBannerRepository on every invoke call from five dependencies resolved by
 * type out of the Koin scope, ignoring any injection parameters.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.repository.CoronavirusBannerRepository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CoronavirusBannerRepositoryDefinition : (Scope, DefinitionParameters) -> CoronavirusBannerRepository {

    /**
     * Named arguments make the order of these lookups independent of the constructor's parameter
     * order.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = CoronavirusBannerRepository(
        crashlytics = scope.get(),
        preferences = scope.get(),
        locales = scope.get(),
        networkHelper = scope.get(),
        firebaseDatabase = scope.get()
    )
}
