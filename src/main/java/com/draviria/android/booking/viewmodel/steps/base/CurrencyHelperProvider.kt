@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.feature.currency.api.ICurrencyHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ICurrencyHelper] from the Koin root scope
 */
object CurrencyHelperProvider {
    /**
     * The braces make this return () -> ICurrencyHelper; nothing is resolved until that function is
     * invoked.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<ICurrencyHelper>(qualifier, parameters) }
    }
}
