/*
 * Supplies a HealthDeclarationVisualFactory whose only dependency, resources, is resolved by type
 * from the calling Koin scope. Any definition parameters passed in are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HealthDeclarationVisualFactoryDefinition : (Scope, DefinitionParameters) -> HealthDeclarationVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HealthDeclarationVisualFactory = HealthDeclarationVisualFactory(
        resources = scope.get()
    )
}
