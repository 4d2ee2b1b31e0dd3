package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.engine.BookingEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BookingEngine?> {
    /**
     * Root-scope resolution per call. Instance sharing between calls depends on how BookingEngine
     * is declared.
     */
    override fun invoke(): BookingEngine? = component.getKoin().scopeRegistry.rootScope.get(
        BookingEngine::class,
        qualifier,
        parameters
    )
}
