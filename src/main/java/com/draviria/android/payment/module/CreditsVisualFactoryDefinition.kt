/*
 * Builds a CreditsVisualFactory for Koin and pulls its three constructor arguments from the
 * current scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.CreditsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CreditsVisualFactory] definition
 */
internal object CreditsVisualFactoryDefinition : (Scope, DefinitionParameters) -> CreditsVisualFactory {
    /**
     * No parameters are read, and each scope.get() call resolves the type expected at its argument
     * position.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreditsVisualFactory =
        CreditsVisualFactory(scope.get(), scope.get(), scope.get())
}
