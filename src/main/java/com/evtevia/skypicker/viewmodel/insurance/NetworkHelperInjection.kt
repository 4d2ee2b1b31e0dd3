/*
 * Produces NetworkHelper from the root scope of the component's Koin container, as a Function0 so
 * resolution is postponed until first call.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.NetworkHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NetworkHelper> {

    override fun invoke(): NetworkHelper {

        val koin = component.getKoin()
        // Repeated calls are independent lookups; sharing of instances is decided by the Koin
        // definition.
        return koin.scopeRegistry.rootScope.get(
            NetworkHelper::class,
            qualifier,
            parameters
        )
    }
}
