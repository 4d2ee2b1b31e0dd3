/*
 * Koin definition that builds a PreBookingConfigBannersVisualFactory from one dependency resolved
 * from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.booking.ui.PreBookingConfigBannersVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PreBookingConfigBannersVisualFactoryDefinition : (Scope, DefinitionParameters) -> PreBookingConfigBannersVisualFactory {

    /**
     * The single positional argument is resolved by its parameter type, and the injection
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PreBookingConfigBannersVisualFactory(
        scope.get()
    )
}
