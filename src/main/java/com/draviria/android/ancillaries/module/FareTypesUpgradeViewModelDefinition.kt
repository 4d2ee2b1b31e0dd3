/*
 * Builds a FareTypesUpgradeViewModel for Koin from a caller-supplied SavedStateHandle plus two
 * engines, a visual factory, an event tracker and a picker emitter resolved from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerEmitter
import com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisualFactory
import com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesUpgradeViewModelDefinition : Function2<Scope, DefinitionParameters, FareTypesUpgradeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FareTypesUpgradeViewModel {
        // Destructuring reads the first definition parameter as a SavedStateHandle, so callers
        // must pass the handle first or resolution fails.
        val (handle: SavedStateHandle) = parameters
        // The handle goes first, ahead of the scoped dependencies, matching the constructor's
        // positional order.
        return FareTypesUpgradeViewModel(
            handle,
            scope.get<AncillariesEngine>(),
            scope.get<BookingAncillariesEngine>(),
            scope.get<FareTypesUpgradeVisualFactory>(),
            scope.get<BookingEventTracker>(),
            scope.get<FareTypesUpgradePickerEmitter>()
        )
    }
}
