/*
 * Supplies an AutofillHelper built from a context resolved by type in the parent scope. The
 * caller's definition parameters are ignored, and if no context is registered, resolution throws.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.AutofillHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val autofillHelperDefinition: Function2<Scope, DefinitionParameters, AutofillHelper> = object : Function2<Scope, DefinitionParameters, AutofillHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): AutofillHelper {
        return AutofillHelper(

            context = parent.get(null, null)
        )
    }
}
