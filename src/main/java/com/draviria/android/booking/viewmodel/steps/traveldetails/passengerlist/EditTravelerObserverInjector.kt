/*
 * Supplies an EditTravelerObserver lazily as a zero-argument function, resolving it from the Koin
 * root scope each time it is invoked, with the qualifier and parameters given at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.savedtravelers.connector.EditTravelerObserver
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EditTravelerObserverInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EditTravelerObserver {

    override fun invoke(): EditTravelerObserver {
        // The root scope is used rather than any scope of the component, and reaching it through
        // scopeRegistry is what the file-level opt-in allows.
        return component.getKoin().scopeRegistry.rootScope
            .get(EditTravelerObserver::class, qualifier, parameters)
    }
}
