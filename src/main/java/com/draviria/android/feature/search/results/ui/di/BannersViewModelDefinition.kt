/*
 * Koin factory for the banners view model. The arguments, banner session and results state engine
 * must be supplied by the requester as injection parameters. The state, banner factory,
 * dispatchers, event tracker and travel params engine come from the scope.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannersViewModelDefinition : (Scope, ParametersHolder) -> BannersViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = BannersViewModel(
        state = scope.get(),
        arguments = params.get(),
        bannerSession = params.get(),
        bannerFactory = scope.get(),
        dispatchers = scope.get(),
        eventTracker = scope.get(),
        resultsStateEngine = params.get(),
        travelParamsEngine = scope.get()
    )
}
