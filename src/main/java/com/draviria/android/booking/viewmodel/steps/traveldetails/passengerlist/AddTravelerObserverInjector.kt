/*
 * Exposes an AddTravelerObserver as a zero-argument function, which looks the observer up in the
 * Koin root scope each time it is invoked, using the stored qualifier and parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.savedtravelers.connector.AddTravelerObserver
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddTravelerObserverInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AddTravelerObserver {

    override fun invoke(): AddTravelerObserver {
        // Goes straight to the root scope, ignoring any scope the component itself might hold; the
        // opt-in above permits touching scopeRegistry.
        return component.getKoin().scopeRegistry.rootScope
            .get(AddTravelerObserver::class, qualifier, parameters)
    }
}
