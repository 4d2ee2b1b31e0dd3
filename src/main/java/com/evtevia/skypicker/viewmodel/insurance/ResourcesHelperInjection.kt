/*
 * Gives callers a () -> ResourcesHelper that asks Koin's root scope for the helper on every call.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourcesHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ResourcesHelper> {

    override fun invoke(): ResourcesHelper {

        val koin = component.getKoin()
        // The qualifier and parameters fixed at construction are forwarded each time; the opt-in
        // above is what permits using scopeRegistry.
        return koin.scopeRegistry.rootScope.get(
            ResourcesHelper::class,
            qualifier,
            parameters
        )
    }
}
