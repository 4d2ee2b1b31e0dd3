/*
 * Builds a BillingDetailsVisualFactory for Koin and resolves both of its constructor arguments
 * from the calling scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.BillingDetailsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [BillingDetailsVisualFactory] definition
 */
internal object BillingDetailsVisualFactoryDefinition : (Scope, DefinitionParameters) -> BillingDetailsVisualFactory {

    /**
     * Each scope.get() resolves the type expected at its argument position, so both dependencies
     * must be registered, or Koin throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillingDetailsVisualFactory =
        BillingDetailsVisualFactory(scope.get(), scope.get())
}
