package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrencyHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ICurrencyHelper?> {
    /**
     * Root-scope lookup on every invoke. A null qualifier selects the unqualified ICurrencyHelper
     * definition.
     */
    override fun invoke(): ICurrencyHelper? = component.getKoin().scopeRegistry.rootScope.get(
        ICurrencyHelper::class,
        qualifier,
        parameters
    )
}
