/*
 * Defers a root-scope Koin lookup of UnitsHelper behind a function; it opts in because the lookup
 * uses internal scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.UnitsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [UnitsHelper] from the Koin root scope
 */
object UnitsHelperProvider {
    /**
     * The braces return a function. Its lookup ignores the component's own scope and passes null
     * qualifier or parameters through to Koin unchanged.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<UnitsHelper>(qualifier, parameters) }
    }
}
