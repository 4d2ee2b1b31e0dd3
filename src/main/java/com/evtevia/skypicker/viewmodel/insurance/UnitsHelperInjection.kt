/*
 * Returns UnitsHelper from Koin's root scope each time it is invoked, using the qualifier and
 * parameters supplied at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.UnitsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UnitsHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UnitsHelper> {

    override fun invoke(): UnitsHelper {

        val koin = component.getKoin()
        // Nothing is cached; whether the same UnitsHelper comes back is up to its Koin definition.
        return koin.scopeRegistry.rootScope.get(
            UnitsHelper::class,
            qualifier,
            parameters
        )
    }
}
