/*
 * Koin definition that builds a ManageMyBookingDetailEventFactory from dependencies held in the
 * scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ManageMyBookingDetailEventFactoryDefinition :
    Function2<Scope, DefinitionParameters, ManageMyBookingDetailEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): ManageMyBookingDetailEventFactory {
        // All four arguments are resolved by type inference from the constructor, so every one of
        // those types must be registered.
        return ManageMyBookingDetailEventFactory(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
