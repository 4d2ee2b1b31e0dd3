/*
 * Returns a function resolving CheckFlightsFactory from Koin's root scope, reached via the
 * internal scopeRegistry, which needs the opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.extension.CheckFlightsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [CheckFlightsFactory] from the Koin root scope
 */
object CheckFlightsFactoryProvider {
    /**
     * The component serves only as the receiver for getKoin(); the root scope is used regardless
     * of which scope that component belongs to.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<CheckFlightsFactory>(qualifier, parameters) }
    }
}
