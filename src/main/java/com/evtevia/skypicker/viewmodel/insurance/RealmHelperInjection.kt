/*
 * Resolves RealmHelper from the root scope of the component's Koin instance when invoked,
 * deferring the lookup to the caller's timing.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.RealmHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RealmHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RealmHelper> {

    override fun invoke(): RealmHelper {

        val koin = component.getKoin()
        // If no definition matches the qualifier, Koin throws at this call.
        return koin.scopeRegistry.rootScope.get(
            RealmHelper::class,
            qualifier,
            parameters
        )
    }
}
