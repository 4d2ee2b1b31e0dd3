/*
 * Koin definition that creates a SummaryBannerViewModel, combining a caller-supplied state with
 * the banners engine and the banner visual factory from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SummaryBannerViewModelDefinition : (Scope, DefinitionParameters) -> SummaryBannerViewModel {

    /**
     * The state is read from the first injection parameter, so callers must supply it when they
     * request this view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SummaryBannerViewModel(
        state = parameters.component1(),
        bannersEngine = scope.get(),
        preBookingConfigBannersVisualFactory = scope.get()
    )
}
