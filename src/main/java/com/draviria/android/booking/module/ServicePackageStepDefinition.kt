/*
 * Builds a ServicePackageStep from three collaborators resolved from the invoking Koin scope. Each
 * scope.get() infers its type from the matching constructor parameter, so no parameters are
 * needed.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.ServicePackageStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServicePackageStepDefinition : (Scope, DefinitionParameters) -> ServicePackageStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServicePackageStep = ServicePackageStep(
        bookingAncillariesEngine = scope.get(),
        ancillariesEngine = scope.get(),
        featureConfig = scope.get()
    )
}
