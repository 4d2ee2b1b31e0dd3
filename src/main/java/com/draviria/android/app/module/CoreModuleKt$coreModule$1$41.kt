/*
 * Creates a FirebaseDatabaseHelper with its no-argument constructor and reads nothing from the
 * parent scope or the caller's parameters, so it resolves even in a scope with no other
 * definitions.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.FirebaseDatabaseHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val firebaseDatabaseHelperDefinition: Function2<Scope, DefinitionParameters, FirebaseDatabaseHelper> = object : Function2<Scope, DefinitionParameters, FirebaseDatabaseHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): FirebaseDatabaseHelper {
        return FirebaseDatabaseHelper()
    }
}
