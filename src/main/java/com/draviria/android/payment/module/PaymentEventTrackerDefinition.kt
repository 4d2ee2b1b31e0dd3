/*
 * Builds a PaymentEventTracker for Koin and resolves its three constructor dependencies from the
 * scope that requests it.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.tracking.PaymentEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PaymentEventTracker] definition
 */
internal object PaymentEventTrackerDefinition : (Scope, DefinitionParameters) -> PaymentEventTracker {

    /**
     * The parameters holder goes unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentEventTracker {
        // The lookups follow constructor order and resolve by each parameter's type.
        return PaymentEventTracker(scope.get(), scope.get(), scope.get())
    }
}
