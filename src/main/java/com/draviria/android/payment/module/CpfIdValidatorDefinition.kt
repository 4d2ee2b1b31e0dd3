/*
 * Each invocation returns a newly constructed CpfIdValidator, which takes no constructor
 * arguments.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.validation.CpfIdValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [CpfIdValidator] to be injected instance provider.
 */
internal object CpfIdValidatorDefinition : Function2<Scope, DefinitionParameters, CpfIdValidator> {

    /**
     * Neither the scope nor the definition parameters are read, so resolving this validator
     * depends on no other declaration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CpfIdValidator()
}
