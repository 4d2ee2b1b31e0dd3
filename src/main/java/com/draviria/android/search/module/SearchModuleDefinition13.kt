/*
 * Koin definition that assembles a TravelFormViewModel. It takes a SavedStateHandle from the
 * caller's parameters and pulls every other collaborator from the injection scope.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.connector.CalendarPickerObserver
import com.draviria.android.search.connector.ModifyJourneyPickerEmitter
import com.draviria.android.search.connector.PassengersBagsPickerObserver
import com.draviria.android.search.connector.PlacePickerObserver
import com.draviria.android.search.connector.TravelTypePickerObserver
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.travelform.engine.SearchBannerRepository
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.NomadTripFactory
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.tracking.TravelFormEventTracker
import com.draviria.android.search.travelform.viewmodel.BottomBannerVisualFactory
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.draviria.android.search.travelform.viewmodel.TravelVisualFactory
import com.draviria.android.search.travelform.viewmodel.UpdateRoomsCarsFormParamsFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.utils.Clock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is a stateless Function2 object, so Koin can use it as the factory lambda of a definition
 * and one instance can serve every resolution.
 */
internal object SearchModuleDefinition13 : Function2<Scope, DefinitionParameters, TravelFormViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelFormViewModel {
        // Destructuring reads the first definition parameter and casts it to SavedStateHandle, so
        // callers must pass the handle first. If that parameter is missing or of another type,
        // resolution fails before any lookup runs.
        val (handle: SavedStateHandle) = parameters
        // Arguments are positional and must stay in the constructor's order. Each scope.get
        // resolves the type named in its type argument, and any of those types without a
        // definition in this scope stops the view model from being built.
        return TravelFormViewModel(
            handle,
            scope.get<TravelParamsStore>(),
            scope.get<CalendarPickerObserver>(),
            scope.get<PlacePickerObserver>(),
            scope.get<TravelTypePickerObserver>(),
            scope.get<PassengersBagsPickerObserver>(),
            scope.get<ModifyJourneyPickerEmitter>(),
            scope.get<FeatureConfig>(),
            scope.get<InitEngine>(),
            scope.get<TravelEngine>(),
            scope.get<BottomBannerVisualFactory>(),
            scope.get<NomadTripFactory>(),
            scope.get<TravelRequestsFactory>(),
            scope.get<TravelVisualFactory>(),
            scope.get<UpdateRoomsCarsFormParamsFactory>(),
            scope.get<SearchBannerRepository>(),
            scope.get<SearchEventTracker>(),
            scope.get<Clock>(),
            scope.get<TravelFormEventTracker>(),
            scope.get<TravelResultsEventTracker>()
        )
    }
}
