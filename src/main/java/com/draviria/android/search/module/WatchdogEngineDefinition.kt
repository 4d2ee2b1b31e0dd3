/*
 * Builds a WatchdogEngine from nine collaborators, all taken from the scope by type with no
 * qualifier, so each type must have a definition registered without a qualifier.
 */
package com.draviria.android.search.module

import com.draviria.android.search.watchdog.engine.WatchdogEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object WatchdogEngineDefinition : Function2<Scope, DefinitionParameters, WatchdogEngine> {

    /**
     * Parameters passed when requesting the engine are ignored, so the context comes from the
     * scope rather than from the caller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = WatchdogEngine(
        context = scope.get(),
        realmHelper = scope.get(),
        localesHelper = scope.get(),
        initEngine = scope.get(),
        loginEngine = scope.get(),
        travelRequestFactory = scope.get(),
        currencyHelper = scope.get(),
        unitsHelper = scope.get(),
        eventHelper = scope.get()
    )
}
