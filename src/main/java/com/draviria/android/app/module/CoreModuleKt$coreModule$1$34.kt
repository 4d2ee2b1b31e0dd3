/*
 * Wraps an optional dependency, looked up in the parent scope, in a Crashlytics helper.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.Crashlytics
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val crashlyticsDefinition: Function2<Scope, DefinitionParameters, Crashlytics> = object : Function2<Scope, DefinitionParameters, Crashlytics> {
    override fun invoke(parent: Scope, args: DefinitionParameters): Crashlytics {
        // getOrNull returns null when no matching definition is registered, so the helper receives
        // null instead of resolution failing.
        return Crashlytics(

            crashlytics = parent.getOrNull(null, null)
        )
    }
}
