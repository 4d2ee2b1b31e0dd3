package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.UnitsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UnitsHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UnitsHelper?> {
    /**
     * Each call does a fresh root-scope lookup. Whether it returns the same instance depends on
     * the definition.
     */
    override fun invoke(): UnitsHelper? = component.getKoin().scopeRegistry.rootScope.get(
        UnitsHelper::class,
        qualifier,
        parameters
    )
}
