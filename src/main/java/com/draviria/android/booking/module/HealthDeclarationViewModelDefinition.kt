/*
 * Creates a HealthDeclarationViewModel from a SavedStateHandle that the caller supplies, plus two
 * collaborators resolved from the Koin scope.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HealthDeclarationViewModelDefinition : (Scope, DefinitionParameters) -> HealthDeclarationViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HealthDeclarationViewModel {
        // Takes the first passed parameter as the SavedStateHandle, so a call that passes no
        // parameters fails here, before construction.
        val (savedStateHandle: SavedStateHandle) = parameters

        return HealthDeclarationViewModel(
            state = savedStateHandle,
            termsAndConditionsEngine = scope.get(),
            healthDeclarationVisualFactory = scope.get()
        )
    }
}
