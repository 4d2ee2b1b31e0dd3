/*
 * Koin definition that builds a BookingPassengerSummaryVisualFactory from five dependencies
 * resolved out of the calling scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingPassengerSummaryVisualFactoryDefinition : (Scope, DefinitionParameters) -> BookingPassengerSummaryVisualFactory {

    /**
     * Each positional scope.get() resolves by that constructor parameter's type, and a missing
     * definition makes the call fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BookingPassengerSummaryVisualFactory(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
