/*
 * Looks up a TravelRequestsFactory in Koin's root scope on every invoke, using the qualifier and
 * parameters fixed at construction; the file opts in because scopeRegistry is a Koin internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.search.travelresults.viewmodel

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TravelRequestsFactoryProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null) : () -> TravelRequestsFactory {
    override fun invoke(): TravelRequestsFactory {
        // Each call resolves again, so callers get a shared or new instance according to the Koin
        // definition, and a missing definition fails here, not at construction.
        return component.getKoin().scopeRegistry.rootScope.get(TravelRequestsFactory::class, qualifier, parameters)
    }
}
