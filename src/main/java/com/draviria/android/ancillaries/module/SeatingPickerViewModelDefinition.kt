/*
 * Creates a SeatingPickerViewModel for Koin. It combines the saved state read from the first
 * parameter with the seating visual factory, the booking ancillaries engine and the seating
 * tracker from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SeatingPickerViewModelDefinition : (Scope, DefinitionParameters) -> SeatingPickerViewModel {
    /**
     * Unlike the SeatingViewModel definition, this one requests no AncillariesEngine.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SeatingPickerViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<SeatingVisualFactory>(),
        scope.get<BookingAncillariesEngine>(),
        scope.get<BookingSeatingTracker>()
    )
}
