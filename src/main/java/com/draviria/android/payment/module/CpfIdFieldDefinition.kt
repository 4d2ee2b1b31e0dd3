/*
 * Creates a CpfIdField for Koin and fills its three constructor arguments from the requesting
 * scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.CpfIdField
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CpfIdField] definition
 */
internal object CpfIdFieldDefinition : (Scope, DefinitionParameters) -> CpfIdField {

    /**
     * The definition parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CpfIdField {
        // Each of the three lookups must find a registered definition, or Koin throws.
        return CpfIdField(scope.get(), scope.get(), scope.get())
    }
}
