/*
 * Function0 wrapper that fetches the ICurrencyHelper binding from the root scope of the
 * component's Koin container on each call.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.feature.currency.api.ICurrencyHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrencyHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ICurrencyHelper> {

    override fun invoke(): ICurrencyHelper {

        val koin = component.getKoin()
        // scopeRegistry is marked internal by Koin, hence the file-level opt-in; the parameters
        // lambda, when non-null, is passed through for Koin to evaluate.
        return koin.scopeRegistry.rootScope.get(
            ICurrencyHelper::class,
            qualifier,
            parameters
        )
    }
}
