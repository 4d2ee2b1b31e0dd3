/*
 * Supplies a deferred root-scope Koin lookup of StepsEngine; scopeRegistry is internal API, which
 * is why the opt-in is declared.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.engine.StepsEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [StepsEngine] from the Koin root scope
 */
object StepsEngineProvider {
    /**
     * The braces turn the result into a function, and Koin throws only when that function runs if
     * no matching definition exists.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<StepsEngine>(qualifier, parameters) }
    }
}
