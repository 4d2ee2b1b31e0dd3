/*
 * Builds the important-baggage banner view model for Koin, taking its state from the first
 * definition parameter and resolving the visual factory and flights-checking engine from the scope
 * by their parameter types.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ImportantBaggageBannerViewModelDefinition : (Scope, DefinitionParameters) -> ImportantBaggageBannerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImportantBaggageBannerViewModel {
        return ImportantBaggageBannerViewModel(
            state = parameters.component1(),
            visualFactory = scope.get(),
            checkFlightsEngine = scope.get(),
        )
    }
}
