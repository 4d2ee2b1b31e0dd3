package com.draviria.android.booking.module

import com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CombinedTripBannerVisualFactoryDefinition : (Scope, DefinitionParameters) -> CombinedTripBannerVisualFactory {

    /**
     * Only resources is taken from the scope, and a missing definition fails this invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CombinedTripBannerVisualFactory(
        resources = scope.get()
    )
}
