/*
 * Builds a PassengerValidator, imported from another package, for Koin by resolving its five
 * constructor arguments from the scope by type; definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.evtevia.skypicker.utils.PassengerValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object PassengerValidatorDefinition : Function2<Scope, DefinitionParameters, PassengerValidator> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PassengerValidator = PassengerValidator(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
