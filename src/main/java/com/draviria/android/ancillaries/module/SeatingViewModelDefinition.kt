/*
 * Creates a SeatingViewModel for Koin from the saved state passed as the first parameter and four
 * scope dependencies: both ancillaries engines, the seating visual factory and the seating
 * tracker.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SeatingViewModelDefinition : (Scope, DefinitionParameters) -> SeatingViewModel {
    /**
     * The constructor is called by position, so reordering its parameters means reordering these
     * arguments too. A type absent from the scope fails resolution.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SeatingViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<AncillariesEngine>(),
        scope.get<BookingAncillariesEngine>(),
        scope.get<SeatingVisualFactory>(),
        scope.get<BookingSeatingTracker>()
    )
}
