/*
 * Supplies a ContactsHelper whose only dependency, the context, is resolved by type from the
 * parent scope. Definition parameters passed by the caller are not read.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.ContactsHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val contactsHelperDefinition: Function2<Scope, DefinitionParameters, ContactsHelper> = object : Function2<Scope, DefinitionParameters, ContactsHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): ContactsHelper {
        return ContactsHelper(

            context = parent.get(null, null)
        )
    }
}
