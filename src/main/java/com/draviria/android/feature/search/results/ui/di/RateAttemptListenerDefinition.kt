/*
 * Wires a RateAttemptListener from four scope lookups. Named arguments let the get() calls appear
 * in any order, and an unregistered type fails only when this lambda runs.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.RateAttemptListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val rateAttemptListenerDefinition: Scope.(ParametersHolder) -> RateAttemptListener = {
    RateAttemptListener(
        playServicesChecker = get(),
        rateAttemptFacade = get(),
        rateNavContracts = get(),
        trackRateMeSelectedToShowUseCase = get()
    )
}
