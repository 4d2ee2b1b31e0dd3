/*
 * Creates a PaymentErrorVisualFactory for Koin with its one dependency taken from the current
 * scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.PaymentErrorVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PaymentErrorVisualFactory] definition
 */
internal object PaymentErrorVisualFactoryDefinition : (Scope, DefinitionParameters) -> PaymentErrorVisualFactory {

    /**
     * The parameters are ignored, so this can be requested without any.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentErrorVisualFactory {
        // The single lookup infers its type from the constructor, and without a matching
        // definition Koin throws here.
        return PaymentErrorVisualFactory(scope.get())
    }
}
