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
 * The SavedStateHandle comes from the creation extras; the nested view-model map is the parameter
 * the caller passes, found by its type. Resolution fails if it is absent.
 */
internal object AncillariesStepViewModelDefinition : (Scope, DefinitionParameters) -> AncillariesStepViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AncillariesStepViewModel(
        parameters.component1<SavedStateHandle>(),
        parameters.get(),
        scope.get<StepsEngine>(),
        scope.get<AncillariesVisualFactory>(),
        scope.get<AncillariesEngine>(),
        scope.get<BookingSeatingTracker>(),
        scope.get<BookingEventTracker>(),
        scope.get<EventHelper>()
    )
}
