/*
 * Creates a FareTypesWidgetViewModel for Koin, combining a SavedStateHandle taken from the
 * definition parameters with an engine, a tracker, a loyalty points engine, a visual factory and
 * two connectors from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.connector.TooltipConnector
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.faretypes.connector.FareTypesConnector
import com.draviria.android.faretypes.model.ui.factory.FareTypesVisualFactory
import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesWidgetViewModelDefinition : Function2<Scope, DefinitionParameters, FareTypesWidgetViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FareTypesWidgetViewModel {
        // Only the first parameter is read; it must be a SavedStateHandle, otherwise Koin cannot
        // resolve this definition.
        val (handle: SavedStateHandle) = parameters
        // Seven positional arguments; keep this order in step with the constructor when adding or
        // reordering dependencies.
        return FareTypesWidgetViewModel(
            handle, scope.get<AncillariesEngine>(), scope.get<BookingEventTracker>(), scope.get<LoyaltyPointsEngine>(),
            scope.get<FareTypesVisualFactory>(), scope.get<FareTypesConnector>(), scope.get<TooltipConnector>()
        )
    }
}
