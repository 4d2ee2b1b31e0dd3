/*
 * Gives a deferred lookup of FeatureConfig in Koin's root scope, reached through scopeRegistry,
 * which is why the KoinInternalApi opt-in is declared.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [FeatureConfig] from the Koin root scope
 */
object FeatureConfigProvider {
    /**
     * Returns a function; each call resolves again from the root scope, and a null qualifier
     * selects the unqualified definition.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<FeatureConfig>(qualifier, parameters) }
    }
}
