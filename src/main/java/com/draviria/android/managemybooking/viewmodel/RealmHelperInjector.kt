package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.RealmHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RealmHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RealmHelper?> {
    /**
     * Resolves RealmHelper from the root scope each time it is invoked, using the stored qualifier
     * and parameters.
     */
    override fun invoke(): RealmHelper? = component.getKoin().scopeRegistry.rootScope.get(
        RealmHelper::class,
        qualifier,
        parameters
    )
}
