/*
 * Supplies Koin with a CreditsFactory whose single dependency is resolved from the scope it is
 * requested in.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.logic.CreditsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CreditsFactory] definition
 */
internal object CreditsFactoryDefinition : (Scope, DefinitionParameters) -> CreditsFactory {

    /**
     * The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreditsFactory {
        // The type of the one argument is inferred from the constructor.
        return CreditsFactory(scope.get())
    }
}
