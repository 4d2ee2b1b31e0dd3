/*
 * Builds the handbags-only info banner view model for Koin: the caller must pass its state as the
 * first definition parameter, and the flights-checking engine is resolved from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HandBagsOnlyInfoBannerViewModelDefinition : (Scope, DefinitionParameters) -> HandBagsOnlyInfoBannerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HandBagsOnlyInfoBannerViewModel {
        return HandBagsOnlyInfoBannerViewModel(
            state = parameters.component1(),
            checkFlightsEngine = scope.get(),
        )
    }
}
