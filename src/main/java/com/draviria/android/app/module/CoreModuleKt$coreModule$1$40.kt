/*
 * Supplies an EventHelper through its no-argument constructor. The scope and definition parameters
 * go unused, so no other registration is needed for this definition to succeed.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.EventHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val eventHelperDefinition: Function2<Scope, DefinitionParameters, EventHelper> = object : Function2<Scope, DefinitionParameters, EventHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): EventHelper {
        return EventHelper()
    }
}
