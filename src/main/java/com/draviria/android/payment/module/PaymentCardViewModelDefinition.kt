/*
 * Builds a PaymentCardViewModel for Koin from a SavedStateHandle supplied by the caller plus five
 * dependencies resolved from the scope.
 */
package com.draviria.android.payment.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.payment.viewmodel.PaymentCardViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PaymentCardViewModel] definition
 */
internal object PaymentCardViewModelDefinition : (Scope, DefinitionParameters) -> PaymentCardViewModel {

    /**
     * This definition reads its parameters, so callers must pass the handle when requesting it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentCardViewModel {
        // Destructuring takes the first parameter as a SavedStateHandle, and Koin fails here if
        // none is given or its type differs.
        val (handle: SavedStateHandle) = parameters
        // The handle goes first, and the remaining five arguments are resolved by type.
        return PaymentCardViewModel(handle, scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
