/*
 * Builds an AirHelpViewModel for Koin. The object is a function from a scope and the call's
 * parameters to the view model. It reads the saved state from the first parameter and resolves
 * every other dependency from the scope.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.AirHelpVisualFactory
import com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AirHelpViewModelDefinition : (Scope, DefinitionParameters) -> AirHelpViewModel {
    /**
     * Arguments are passed by position, so their order must match the constructor. Any type
     * missing from the scope makes resolution fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AirHelpViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<AncillariesEngine>(),
        scope.get<BookingAncillariesEngine>(),
        scope.get<BookingEventTracker>(),
        scope.get<PassengersEngine>(),
        scope.get<ResourcesHelper>(),
        scope.get<AirHelpVisualFactory>(),
        scope.get<StepsEngine>()
    )
}
