/*
 * Delays obtaining a SavedTravelerVisualFactory until the function is invoked, then resolves it
 * from the Koin root scope together with the qualifier and parameters passed in at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SavedTravelerVisualFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SavedTravelerVisualFactory {

    override fun invoke(): SavedTravelerVisualFactory {
        // No caching is done here, so whether each call yields a new factory depends on its Koin
        // definition; a missing definition makes Koin throw.
        return component.getKoin().scopeRegistry.rootScope
            .get(SavedTravelerVisualFactory::class, qualifier, parameters)
    }
}
