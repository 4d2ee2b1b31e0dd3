package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.NetworkHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NetworkHelper?> {
    /**
     * Fresh root-scope lookup on every call. Parameters are evaluated by Koin during resolution,
     * not at construction.
     */
    override fun invoke(): NetworkHelper? = component.getKoin().scopeRegistry.rootScope.get(
        NetworkHelper::class,
        qualifier,
        parameters
    )
}
