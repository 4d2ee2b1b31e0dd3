/*
 * Builds a TermsAndConditionsVisualFactory from five collaborators resolved from the Koin scope,
 * including the airlines cache and the health declaration engine. If any of them has no
 * definition, construction fails at that lookup.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsAndConditionsVisualFactoryDefinition : (Scope, DefinitionParameters) -> TermsAndConditionsVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsVisualFactory = TermsAndConditionsVisualFactory(
        resources = scope.get(),
        localesHelper = scope.get(),
        airlinesCache = scope.get(),
        featureConfig = scope.get(),
        healthDeclarationEngine = scope.get()
    )
}
