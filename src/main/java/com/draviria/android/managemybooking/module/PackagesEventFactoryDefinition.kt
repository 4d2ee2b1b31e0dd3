/*
 * Koin definition for PackagesEventFactory. The factory needs nothing from the scope, so the
 * arguments are ignored and each invocation returns a new instance.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.PackagesEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PackagesEventFactoryDefinition : Function2<Scope, DefinitionParameters, PackagesEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): PackagesEventFactory {
        return PackagesEventFactory()
    }
}
