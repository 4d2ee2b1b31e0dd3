package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ResourcesHelper?> {
    /**
     * Always resolves from Koin's root scope, never a screen scope, and passes qualifier and
     * parameters through unchanged.
     */
    override fun invoke(): ResourcesHelper? = component.getKoin().scopeRegistry.rootScope.get(
        ResourcesHelper::class,
        qualifier,
        parameters
    )
}
