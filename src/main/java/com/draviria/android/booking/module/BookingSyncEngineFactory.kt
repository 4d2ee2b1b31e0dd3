/*
 * Koin factory function that builds a BookingSyncEngine from three dependencies resolved out of
 * the scope, ignoring the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.BookingSyncEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[BookingSyncEngine] creation factory</p>
 */
internal object BookingSyncEngineFactory : (Scope, DefinitionParameters) -> BookingSyncEngine {

    /**
     * The three lookups are resolved by position, so each one must match a constructor parameter
     * type that has a binding.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BookingSyncEngine = BookingSyncEngine(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
