/*
 * Creates a BlueRibbonViewModel for Koin from the saved state given as the first parameter and
 * seven dependencies resolved from the scope. It asks for the same dependency types in the same
 * order as the AirHelp definition; only the visual factory differs.
 */
package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisualFactory
import com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BlueRibbonViewModelDefinition : (Scope, DefinitionParameters) -> BlueRibbonViewModel {
    /**
     * Each scope.get looks its type up in the Koin scope, so a missing definition surfaces here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BlueRibbonViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<AncillariesEngine>(),
        scope.get<BookingAncillariesEngine>(),
        scope.get<BookingEventTracker>(),
        scope.get<PassengersEngine>(),
        scope.get<ResourcesHelper>(),
        scope.get<BlueRibbonVisualFactory>(),
        scope.get<StepsEngine>()
    )
}
