/*
 * Creates a CombinedTripBannerViewModel for Koin. Its SavedStateHandle comes from the resolution
 * parameters, and the visual factory and CheckFlightsEngine come from the scope.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisualFactory
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CombinedTripBannerViewModelDefinition :
    (Scope, DefinitionParameters) -> CombinedTripBannerViewModel {

    /**
     * component1 takes the first parameter passed when the view model is requested, so the caller
     * must supply the SavedStateHandle in first position.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        CombinedTripBannerViewModel(
            params.component1<SavedStateHandle>(),
            scope.get<CombinedTripBannerVisualFactory>(),
            scope.get<CheckFlightsEngine>()
        )
}
