/*
 * Koin definition for the itinerary bottom sheet: invoke resolves the fare lock details use case
 * and the tracker from the scope and passes both, in that order, to a new
 * ItineraryBottomSheetViewModel.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.ItineraryBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ItineraryBottomSheetViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Lookups run on each invoke, not when this class is created, so the scope passed to that
        // call supplies the dependencies.
        val getFareLockWithDetailsUseCase = scope.get<GetFareLockWithDetailsUseCase>()
        val tracker = scope.get<FareLockEventTracker>()
        return ItineraryBottomSheetViewModel(getFareLockWithDetailsUseCase, tracker)
    }
}
