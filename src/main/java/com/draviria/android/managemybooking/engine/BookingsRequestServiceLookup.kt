package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.network.service.BookingsRequestService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BookingsRequestServiceLookup1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BookingsRequestService> {
    override operator fun invoke(): BookingsRequestService {
        // Resolves BookingsRequestService from the Koin root scope on every invoke, so a missing
        // definition throws here, not at construction.
        return component.getKoin().scopeRegistry.rootScope.get<BookingsRequestService>(
            qualifier,
            parameters
        )
    }
}
