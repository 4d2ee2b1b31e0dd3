/*
 * Koin factory that returns the instance from FirebaseCrashlytics.getInstance() instead of
 * constructing one, ignoring both the scope and the parameters.
 */
package com.draviria.android.app.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseCrashlyticsFactory : (Scope, DefinitionParameters) -> FirebaseCrashlytics {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FirebaseCrashlytics.getInstance()

}
