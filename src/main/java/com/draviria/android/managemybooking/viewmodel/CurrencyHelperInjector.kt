package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.CurrencyHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrencyHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CurrencyHelper?> {
    /**
     * Root-scope lookup on every invoke. A null qualifier selects the unqualified CurrencyHelper
     * definition.
     */
    override fun invoke(): CurrencyHelper? = component.getKoin()._scopeRegistry.rootScope.get(
        CurrencyHelper::class,
        qualifier,
        parameters
    )
}
