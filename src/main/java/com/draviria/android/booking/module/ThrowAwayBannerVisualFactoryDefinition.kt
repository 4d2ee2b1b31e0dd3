package com.draviria.android.booking.module

import com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ThrowAwayBannerVisualFactoryDefinition : (Scope, DefinitionParameters) -> ThrowAwayBannerVisualFactory {

    /**
     * The parameters are unused, and resources is the only dependency, taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ThrowAwayBannerVisualFactory = ThrowAwayBannerVisualFactory(
        resources = scope.get()
    )
}
