/*
 * Builds a BaseEventHelper from two collaborators resolved in the parent scope, the deprecated
 * event helper and the event sender, written as a lambda rather than an object.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val baseEventHelperDefinition: Function2<Scope, DefinitionParameters, BaseEventHelper> = { parent, args ->
    BaseEventHelper(

        deprecatedEventHelper = parent.get(null, null),
        eventSender = parent.get(null, null)
    )
}
