package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.LocalesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LocalesHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LocalesHelper?> {
    /**
     * Resolves LocalesHelper from Koin's root scope on every call, never from an activity or
     * fragment scope.
     */
    override fun invoke(): LocalesHelper? = component.getKoin().scopeRegistry.rootScope.get(
        LocalesHelper::class,
        qualifier,
        parameters
    )
}
