package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferencesHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesHelper?> {
    /**
     * Resolution always goes through the root scope, so definitions held only in narrower scopes
     * are never found here.
     */
    override fun invoke(): PreferencesHelper? = component.getKoin().scopeRegistry.rootScope.get(
        PreferencesHelper::class,
        qualifier,
        parameters
    )
}
