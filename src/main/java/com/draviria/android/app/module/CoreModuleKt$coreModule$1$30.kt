/*
 * Tells the scope how to build an ApplicationHelper from six dependencies resolved in the parent
 * scope, without reading any parameters from the caller.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.ApplicationHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val applicationHelperDefinition: Function2<Scope, DefinitionParameters, ApplicationHelper> = object : Function2<Scope, DefinitionParameters, ApplicationHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): ApplicationHelper {
        // Each untyped get infers its type from the constructor parameter in that position.
        return ApplicationHelper(

        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
        parent.get(null, null),
            parent.get(null, null)
        )
    }
}
