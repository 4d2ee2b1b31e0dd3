/*
 * Builds a TooltipViewModel from Koin definition parameters, shaped as a definition function that
 * receives the scope and the parameter holder.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TooltipViewModelFactory : Function2<Scope, DefinitionParameters, TooltipViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipViewModel {
        // Takes the first definition parameter as a SavedStateHandle, so callers must pass it
        // first or the lookup or cast fails.
        return TooltipViewModel(parameters.component1<SavedStateHandle>())
    }
}
