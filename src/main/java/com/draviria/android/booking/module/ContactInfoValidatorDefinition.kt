/*
 * Koin definition that creates a ContactInfoValidator with no constructor dependencies.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.ContactInfoValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactInfoValidatorDefinition : (Scope, DefinitionParameters) -> ContactInfoValidator {

    /**
     * Neither the scope nor the parameters are consulted, so this call does no dependency lookup.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ContactInfoValidator()
}
