/*
 * Registers the rooms search feature's dependencies with Koin. It declares two view models plus
 * factories for remote config, visuals, navigation and UI contracts, preferences and the place
 * strategy, most bound to API interfaces so other code asks for the interface type.
 */
package com.draviria.android.feature.search.rooms.impl.di

import com.draviria.android.feature.hotels.api.di.IHotelsPreferences
import com.draviria.android.feature.search.rooms.api.IRoomsFormNavContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormUiContracts
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.rooms.api.IRoomsSimplePlaceRepository
import com.draviria.android.feature.search.rooms.impl.domain.SimplePlacesRoomsStrategy
import com.draviria.android.feature.search.rooms.impl.navigation.RoomsFormNavContracts
import com.draviria.android.feature.search.rooms.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.search.rooms.impl.storage.RoomsPreferences
import com.draviria.android.feature.search.rooms.impl.ui.RoomsFormUiContracts
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.GuestPickerViewModel
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.RoomsFormViewModel
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.RoomsFormVisualFactory
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val roomsModule = module {
    // The caller must pass Arguments as a parameter when requesting this view model; the other two
    // constructor arguments are resolved by type from the graph.
    viewModel { (arguments: GuestPickerViewModel.Arguments) ->
        GuestPickerViewModel(
            get(),
            arguments,
            get(),
        )
    }
    viewModelOf(::RoomsFormViewModel)
    // A factory builds a new instance on every lookup; bind also exposes it as the interface type.
    factoryOf(::RemoteConfigProvider) {
        bind<IRemoteConfigProvider>()
    }
    // With no bind, only the concrete class can be requested.
    factoryOf(::RoomsFormVisualFactory)
    factoryOf(::RoomsFormNavContracts) {
        bind<IRoomsFormNavContracts>()
    }
    factoryOf(::RoomsFormUiContracts) {
        bind<IRoomsFormUiContracts>()
    }
    // One class serves both interfaces, but each lookup still gets a separate instance.
    factoryOf(::RoomsPreferences) {
        bind<IRoomsPreferences>()
        bind<IHotelsPreferences>()
    }
    factoryOf(::SimplePlacesRoomsStrategy) {
        bind<IRoomsSimplePlaceRepository>()
    }
}
