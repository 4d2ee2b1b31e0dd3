package com.draviria.android.booking.module

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.booking.connector.InstabookingEmitter
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.bookflight.PassengerFactory
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.savedtravelers.connector.AddTravelerObserver
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstabookingViewModelDefinition : (Scope, DefinitionParameters) -> InstabookingViewModel {

    /**
     * The saved state comes from the creation extras and the nested view-model map is the parameter
     * the caller passes, found by its type. The rest come from the scope.
     */
    override fun invoke(scope: Scope, bundle: DefinitionParameters) = InstabookingViewModel(
        bundle.component1(),
        bundle.get(),
        scope.get<AddTravelerObserver>(),
        scope.get<PassengerFactory>(),
        scope.get<AccountEngine>(),
        scope.get<InstabookingEmitter>(),
        scope.get<ResourcesHelper>(),
        scope.get<SavedTravelersEventTracker>(),
        scope.get<BookingValidator>(),
        scope.get<TripInfoEngine>()
    )
}
