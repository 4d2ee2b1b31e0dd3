/*
 * Builds a VisaRequirementsViewModel from savedState, the first injection parameter, plus
 * placesCache and resources resolved by type from the Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object VisaRequirementsViewModelDefinition : (Scope, DefinitionParameters) -> VisaRequirementsViewModel {
    /**
     * A request that omits the parameter throws inside component1() before the view model exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VisaRequirementsViewModel(
        savedState = parameters.component1(),
        placesCache = scope.get(),
        resources = scope.get()
    )
}
