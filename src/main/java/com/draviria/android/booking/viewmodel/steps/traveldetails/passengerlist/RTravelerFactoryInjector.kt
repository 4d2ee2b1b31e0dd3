/*
 * Hands out an RTravelerFactory through a function object that resolves it from the Koin root
 * scope each time it is invoked, with the stored qualifier and parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RTravelerFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RTravelerFactory {

    override fun invoke(): RTravelerFactory {
        // The root scope is used even if the component has its own scope; a null qualifier selects
        // the unqualified definition.
        return component.getKoin().scopeRegistry.rootScope
            .get(RTravelerFactory::class, qualifier, parameters)
    }
}
