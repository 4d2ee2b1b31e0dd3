/*
 * Creates a ThrowAwayBannerViewModel for Koin from one caller-supplied value and three scope
 * lookups: the visual factory, the BookingEventTracker and the CheckFlightsEngine.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisualFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ThrowAwayBannerViewModelDefinition : (Scope, DefinitionParameters) -> ThrowAwayBannerViewModel {

    /**
     * Arguments are positional, so their order must follow the constructor. The SavedStateHandle
     * is taken as the first resolution parameter and must be supplied by the caller.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ThrowAwayBannerViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<ThrowAwayBannerVisualFactory>(),
        scope.get<BookingEventTracker>(),
        scope.get<CheckFlightsEngine>()
    )
}
