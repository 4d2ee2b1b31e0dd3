/*
 * Exposes an InstabookingObserver through a function object that looks the observer up in the Koin
 * root scope on invocation, using the stored qualifier and parameter definition.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.connector.InstabookingObserver
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InstabookingObserverInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InstabookingObserver {

    override fun invoke(): InstabookingObserver {
        // Repeats the lookup on every call; a null qualifier means the unqualified definition, and
        // Koin throws if none is registered.
        return component.getKoin().scopeRegistry.rootScope
            .get(InstabookingObserver::class, qualifier, parameters)
    }
}
