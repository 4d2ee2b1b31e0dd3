/*
 * Registers with Koin how to build a ChangeAndCancellationEventFactory. The object acts as a
 * function of scope and definition parameters, ignores both, and returns a new factory that needs
 * no dependencies.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeAndCancellationEventFactoryDefinition : Function2<Scope, DefinitionParameters, ChangeAndCancellationEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): ChangeAndCancellationEventFactory {
        return ChangeAndCancellationEventFactory()
    }
}
