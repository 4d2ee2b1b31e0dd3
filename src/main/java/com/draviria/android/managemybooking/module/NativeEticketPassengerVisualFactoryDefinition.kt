/*
 * Creates a NativeEticketPassengerVisualFactory with no dependencies;
 * NativeEticketViewModelDefinition resolves this type from the scope, so it must be registered for
 * that view model to build.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.nativeeticket.factory.NativeEticketPassengerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NativeEticketPassengerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, NativeEticketPassengerVisualFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NativeEticketPassengerVisualFactory = NativeEticketPassengerVisualFactory()
}
