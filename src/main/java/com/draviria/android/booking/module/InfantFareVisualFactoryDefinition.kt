/*
 * Koin definition that creates an InfantFareVisualFactory with no dependencies.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.InfantFareVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InfantFareVisualFactoryDefinition : (Scope, DefinitionParameters) -> InfantFareVisualFactory {

    /**
     * Each invocation yields a fresh instance, and the scope and injection parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = InfantFareVisualFactory()
}
