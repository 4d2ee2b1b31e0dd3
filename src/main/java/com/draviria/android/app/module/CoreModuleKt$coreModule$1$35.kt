/*
 * Defines how a CurrencyHelper is built from five dependencies resolved by type in the parent
 * scope, ignoring caller parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.CurrencyHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val currencyHelperDefinition: Function2<Scope, DefinitionParameters, CurrencyHelper> = object : Function2<Scope, DefinitionParameters, CurrencyHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): CurrencyHelper {
        // Argument order matters, because each untyped get infers its type from the parameter at
        // that position.
        return CurrencyHelper(

        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
            parent.get(null, null)
        )
    }
}
