/*
 * Defers getting an AgeCategoryFactory until the function is invoked, then resolves it from the
 * Koin root scope using the qualifier and parameter definition captured when this object was
 * built.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AgeCategoryFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AgeCategoryFactory {

    override fun invoke(): AgeCategoryFactory {
        // A null qualifier selects the unqualified definition, and a null parameters value passes
        // no parameters; if nothing is registered, Koin throws.
        return component.getKoin().scopeRegistry.rootScope
            .get(AgeCategoryFactory::class, qualifier, parameters)
    }
}
