/*
 * Defers resolving AirlinesCache from Koin until invoked, as a no-argument function usable
 * wherever a () -> AirlinesCache is expected; the opt-in is needed for reaching scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.cache.AirlinesCache
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AirlinesCacheInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AirlinesCache> {

    override fun invoke(): AirlinesCache {

        val koin = component.getKoin()
        // Each call repeats the root-scope lookup without caching.
        return koin.scopeRegistry.rootScope.get(
            AirlinesCache::class,
            qualifier,
            parameters
        )
    }
}
