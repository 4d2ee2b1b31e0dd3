/*
 * Registers the fare lock account feature's classes in a Koin module, and Koin builds each one by
 * resolving its constructor parameters by type from the container. The view models are tied to
 * their Android owner, the two repositories are single shared instances, and every other entry is
 * built anew on each injection. Some entries also bind an interface, so callers can ask for the
 * interface instead of the concrete class.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.di

import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.IFareLockAccountNavContracts
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.DownloadInvoiceUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.GetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.ReloadFareLocksRepositoryUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.navigation.FareLockAccountImplNavContracts
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.datasource.FareLocksNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper.FareLocksQueryMapper
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper.FareLocksStatusMapper
import com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLockAccountEventTracker
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLocksListLoadedTracker
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail.DetailScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.ListScreenViewModel
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * This module must be loaded into Koin before any of these classes is injected; a constructor
 * parameter with no definition fails when that class is resolved.
 */
val fareLockAccountModule = module {

    viewModelOf(::DetailScreenViewModel)
    viewModelOf(::ListScreenViewModel)

    // Factories return a new instance on each injection, so use cases are not shared between view
    // models.
    factoryOf(::DownloadInvoiceUseCase)
    factoryOf(::GetFareLockUseCase)
    factoryOf(::ReloadFareLocksRepositoryUseCase)

    // Single definitions keep one instance per Koin container, so every class given a repository
    // gets the same object and whatever it holds.
    singleOf(::ActiveFareLocksRepository)
    singleOf(::ExpiredFareLocksRepository)

    factoryOf(::FareLocksNetworkDataSource)

    factoryOf(::FareLocksQueryMapper)
    factoryOf(::FareLocksStatusMapper)

    // Asking for FareLocksListLoadedTracker yields a new FareLockAccountEventTracker, and the
    // concrete type can still be injected directly.
    factoryOf(::FareLockAccountEventTracker) {
        bind<FareLocksListLoadedTracker>()
    }

    factoryOf(::FareLockAccountImplNavContracts) {
        bind<IFareLockAccountNavContracts>()
    }

    factoryOf(::PlexusApolloClient)

    // Within this container, requests for IRemoteConfigProvider receive this feature's
    // RemoteConfigProvider.
    factoryOf(::RemoteConfigProvider) {
        bind<IRemoteConfigProvider>()
    }
}
