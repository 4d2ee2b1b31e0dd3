/*
 * Creates an MmbBaggageBannerWidgetViewModel for Koin from the saved state passed first in the
 * parameters and the banner visual factory taken from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisualFactory
import com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MmbBaggageBannerWidgetViewModelDefinition : (Scope, DefinitionParameters) -> MmbBaggageBannerWidgetViewModel {
    /**
     * Only the first parameter is read; any further ones are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MmbBaggageBannerWidgetViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<MmbBaggageBannerWidgetVisualFactory>()
    )
}
