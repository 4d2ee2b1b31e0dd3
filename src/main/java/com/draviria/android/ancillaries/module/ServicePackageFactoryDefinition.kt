/*
 * Koin definition that constructs a new ServicePackageFactory on each invoke without resolving
 * anything, ignoring both the scope and the definition parameters it receives.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.logic.booking.ServicePackageFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServicePackageFactoryDefinition : Function2<Scope, DefinitionParameters, ServicePackageFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ServicePackageFactory {
        return ServicePackageFactory()
    }
}
