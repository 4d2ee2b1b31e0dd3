package com.draviria.android.booking.module

import com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ImportantBaggageBannerVisualFactoryDefinition : (Scope, DefinitionParameters) -> ImportantBaggageBannerVisualFactory {

    /**
     * resources is looked up in the scope on every invocation, and injection parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImportantBaggageBannerVisualFactory {
        return ImportantBaggageBannerVisualFactory(
            resources = scope.get()
        )
    }
}
