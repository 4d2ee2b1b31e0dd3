/*
 * Hands back a function that resolves NetworkHelper from Koin's root scope; that scope is reached
 * through internal scopeRegistry, hence the opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.NetworkHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NetworkHelper] from the Koin root scope
 */
object NetworkHelperProvider {
    /**
     * The lookup is postponed until the returned function is called, so a missing definition makes
     * Koin throw at that point and not here.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<NetworkHelper>(qualifier, parameters) }
    }
}
