/*
 * Supplies a BlueRibbonVisualFactory for Koin, wiring it with two helpers and two engines, all
 * resolved from the given scope, while the parameters go unread.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisualFactory
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BlueRibbonVisualFactoryDefinition : Function2<Scope, DefinitionParameters, BlueRibbonVisualFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BlueRibbonVisualFactory {
        // Positional arguments must stay in constructor order; all four are resolved before
        // construction, so a missing one aborts creation.
        return BlueRibbonVisualFactory(
            scope.get<ResourcesHelper>(),
            scope.get<ICurrencyHelper>(),
            scope.get<BookingAncillariesEngine>(),
            scope.get<AncillariesEngine>()
        )
    }
}
