/*
 * Supplies Koin with a new BookingValidator built through its no-argument constructor; neither the
 * scope nor the definition parameters are used.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.BookingValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object BookingValidatorDefinition : Function2<Scope, DefinitionParameters, BookingValidator> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BookingValidator = BookingValidator()
}
