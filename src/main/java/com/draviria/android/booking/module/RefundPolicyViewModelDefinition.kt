/*
 * Koin definition for RefundPolicyViewModel, whose only input is the SavedStateHandle given as the
 * first resolution parameter. Nothing is fetched from the scope.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RefundPolicyViewModelDefinition
    : (Scope, DefinitionParameters) -> RefundPolicyViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RefundPolicyViewModel(
        parameters.component1<SavedStateHandle>()
    )
}
