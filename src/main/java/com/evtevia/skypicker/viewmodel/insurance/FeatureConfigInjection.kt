/*
 * On invoke, obtains FeatureConfig from the root scope of the Koin instance behind the component.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureConfigInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FeatureConfig> {

    override fun invoke(): FeatureConfig {

        val koin = component.getKoin()
        // The qualifier and parameters captured at construction are reused unchanged for every
        // call, the lookup always targets the root scope, and the result is not cached.
        return koin.scopeRegistry.rootScope.get(
            FeatureConfig::class,
            qualifier,
            parameters
        )
    }
}
