/*
 * Declares the Koin dependency graph for the search travel form feature, covering view models, use
 * cases, tracking factories, navigation and UI contracts, a repository and a database client. Koin
 * builds each class from its constructor reference and fills every parameter by type from the
 * graph. Each parameter type must therefore be declared here or in another loaded module.
 */
package com.draviria.android.feature.search.travelform.impl.di

import com.draviria.android.feature.search.travelform.api.ITravelFormNavContracts
import com.draviria.android.feature.search.travelform.api.ITravelFormUiContracts
import com.draviria.android.feature.search.travelform.impl.domain.DataStoreProvider
import com.draviria.android.feature.search.travelform.impl.domain.GetExcludedPlacesForNomadUseCase
import com.draviria.android.feature.search.travelform.impl.domain.ISearchEmergencyBannerRepository
import com.draviria.android.feature.search.travelform.impl.domain.SearchEmergencyBannerRepository
import com.draviria.android.feature.search.travelform.impl.domain.tracking.EmergencyBannerEventFactory
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventFactory
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.navigation.TravelFormNavContracts
import com.draviria.android.feature.search.travelform.impl.network.EmergencyBannerFirebaseDatabase
import com.draviria.android.feature.search.travelform.impl.ui.TravelFormUiContracts
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ProcessSearchClickAndNavigateUseCase
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.EmergencyBannerViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormMultiCityViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormNomadViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormOneWayViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormReturnViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormTravelTypePassengersBagsViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormViewModel
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.UpdateRoomsCarsFormParamsFactory
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin resolves definitions by type when they are requested, so the order of entries in this block
 * does not matter.
 */
val searchTravelFormModule: Module = module {
    // viewModelOf scopes each instance to the requesting owner's ViewModel store, so it survives
    // configuration changes and is cleared with that owner.
    viewModelOf(::EmergencyBannerViewModel)
    viewModelOf(::TravelFormViewModel)
    viewModelOf(::TravelFormMultiCityViewModel)
    viewModelOf(::TravelFormNomadViewModel)
    viewModelOf(::TravelFormOneWayViewModel)
    viewModelOf(::TravelFormReturnViewModel)
    viewModelOf(::TravelFormTravelTypePassengersBagsViewModel)

    // A factory definition yields a new instance on every injection, so these classes share no
    // instance between their consumers.
    factoryOf(::DataStoreProvider)
    factoryOf(::EmergencyBannerEventFactory)
    factoryOf(::GetExcludedPlacesForNomadUseCase)
    factoryOf(::ChangeTravelParamsUseCase)
    factoryOf(::ProcessSearchClickAndNavigateUseCase)
    // bind also registers the class under its interface, so a request for
    // ISearchEmergencyBannerRepository gets a fresh SearchEmergencyBannerRepository. Without the
    // bind, only the concrete type resolves.
    factoryOf(::SearchEmergencyBannerRepository) { bind<ISearchEmergencyBannerRepository>() }
    factoryOf(::TravelFormEventFactory)
    factoryOf(::TravelFormEventTracker)
    // Binding these contracts to their api interfaces lets other code depend only on the
    // interface.
    factoryOf(::TravelFormNavContracts) { bind<ITravelFormNavContracts>() }
    factoryOf(::TravelFormUiContracts) { bind<ITravelFormUiContracts>() }
    factoryOf(::UpdateRoomsCarsFormParamsFactory)
    // singleOf creates one instance on first request and reuses it for the container's lifetime,
    // so every consumer shares that object.
    singleOf(::EmergencyBannerFirebaseDatabase)
}
