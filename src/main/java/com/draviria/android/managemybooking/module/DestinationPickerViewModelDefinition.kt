/*
 * Builds a DestinationPickerViewModel whose first argument comes from the injection parameters and
 * whose second is resolved by type from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object DestinationPickerViewModelDefinition : (Scope, DefinitionParameters) -> DestinationPickerViewModel {

    /**
     * Whoever requests this view model must pass that first value, typed to match the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = DestinationPickerViewModel(parameters.component1(), scope.get())
}
