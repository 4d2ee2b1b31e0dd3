/*
 * Supplies BookingEngine from Koin's root scope each time it is invoked, forwarding the stored
 * qualifier and parameters unchanged.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.managemybooking.engine.BookingEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingEngineInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BookingEngine> {

    override fun invoke(): BookingEngine {

        val koin = component.getKoin()
        // The component only provides the Koin container, since the lookup always goes to the root
        // scope; a missing definition makes Koin throw.
        return koin.scopeRegistry.rootScope.get(
            BookingEngine::class,
            qualifier,
            parameters
        )
    }
}
