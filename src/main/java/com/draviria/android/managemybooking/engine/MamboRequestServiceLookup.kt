package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.network.service.MamboRequestService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class MamboRequestServiceLookup1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<MamboRequestService> {
    override operator fun invoke(): MamboRequestService {
        // Same lookup for MamboRequestService: resolved from the root scope at each call, with the
        // given qualifier and parameters.
        return component.getKoin().scopeRegistry.rootScope.get<MamboRequestService>(
            qualifier,
            parameters
        )
    }
}
