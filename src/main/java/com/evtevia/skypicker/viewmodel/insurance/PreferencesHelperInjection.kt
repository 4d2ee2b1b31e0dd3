/*
 * Wraps retrieval of PreferencesHelper from Koin's root scope in a no-argument function;
 * construction only stores the inputs and does no lookup.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferencesHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesHelper> {

    override fun invoke(): PreferencesHelper {

        val koin = component.getKoin()
        // Each call resolves again with the same qualifier and parameters; nothing is memoised
        // here.
        return koin.scopeRegistry.rootScope.get(
            PreferencesHelper::class,
            qualifier,
            parameters
        )
    }
}
