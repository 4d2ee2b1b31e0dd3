/*
 * Builds a deferred lookup of AmenitiesRequestService in Koin's root scope; the opt-in is needed
 * because the scope is reached through the internal scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.network.service.AmenitiesRequestService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [AmenitiesRequestService] from the Koin root scope
 */
object AmenitiesRequestServiceProvider {
    /**
     * Nothing is resolved until the returned function runs, and each run looks up the root scope,
     * not the component's own scope.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<AmenitiesRequestService>(qualifier, parameters) }
    }
}
