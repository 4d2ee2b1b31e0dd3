/*
 * Koin definition for ManageMyBookingEventFactory. It has no constructor dependencies, so both
 * arguments go unused and each call returns a new instance.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.ManageMyBookingEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ManageMyBookingEventFactoryDefinition : Function2<Scope, DefinitionParameters, ManageMyBookingEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): ManageMyBookingEventFactory {
        return ManageMyBookingEventFactory()
    }
}
