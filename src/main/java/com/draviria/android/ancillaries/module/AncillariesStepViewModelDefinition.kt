package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.AncillariesVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel
import com.draviria.android.core.helper.EventHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass two parameters: a SavedStateHandle first, then a value whose type is inferred
 * from the second constructor argument. Resolution fails if either is absent or of another type.
 */
internal object AncillariesStepViewModelDefinition : (Scope, DefinitionParameters) -> AncillariesStepViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AncillariesStepViewModel(
        parameters.component1<SavedStateHandle>(),
        parameters.component2(),
        scope.get<StepsEngine>(),
        scope.get<AncillariesVisualFactory>(),
        scope.get<AncillariesEngine>(),
        scope.get<BookingSeatingTracker>(),
        scope.get<BookingEventTracker>(),
        scope.get<EventHelper>()
    )
}
