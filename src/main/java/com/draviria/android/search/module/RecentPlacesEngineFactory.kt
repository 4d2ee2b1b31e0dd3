/*
 * Creates a RecentPlacesEngine from the coroutine dispatchers and the preferences helper, both
 * resolved from the scope. Definition parameters are unused.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.placepicker.engine.RecentPlacesEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the RecentPlacesEngine.
 */

internal object RecentPlacesEngineFactory : (Scope, DefinitionParameters) -> RecentPlacesEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecentPlacesEngine {
        // The arguments are positional. If either dependency has no definition in the scope, the
        // lookup throws.
        return RecentPlacesEngine(
            scope.get<Dispatchers>(),
            scope.get<PreferencesHelper>()
        )
    }
}
