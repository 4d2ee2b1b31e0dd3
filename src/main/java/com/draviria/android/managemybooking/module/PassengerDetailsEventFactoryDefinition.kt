/*
 * Koin definition for PassengerDetailsEventFactory. Because its constructor takes no arguments,
 * the scope and parameters go unused and every call returns a new instance.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.PassengerDetailsEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengerDetailsEventFactoryDefinition : Function2<Scope, DefinitionParameters, PassengerDetailsEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): PassengerDetailsEventFactory {
        return PassengerDetailsEventFactory()
    }
}
