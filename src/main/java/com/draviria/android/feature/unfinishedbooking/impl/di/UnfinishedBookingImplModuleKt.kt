/*
 * Registers the unfinished-booking feature's Koin dependency graph: the network service, engine,
 * repository, request and domain factories, tracking, contract implementations and Compose view
 * model. Koin fills each constructor reference's parameters from definitions in this or other
 * loaded modules, so a new constructor parameter needs a matching definition. Only the engine is a
 * singleton; the view model follows its owner's lifecycle and every other class is built fresh on
 * each injection.
 */
package com.draviria.android.feature.unfinishedbooking.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingNavContracts
import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingUiContracts
import com.draviria.android.feature.unfinishedbooking.contract.UnfinishedBookingNavContracts
import com.draviria.android.feature.unfinishedbooking.contract.UnfinishedBookingUiContracts
import com.draviria.android.feature.unfinishedbooking.impl.abtest.RemoteConfigProvider
import com.draviria.android.feature.unfinishedbooking.impl.domain.UnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.domain.UnfinishedBookingFactory
import com.draviria.android.feature.unfinishedbooking.impl.domain.UnfinishedBookingRepository
import com.draviria.android.feature.unfinishedbooking.impl.network.GraphQLUnfinishedBookingPlexusService
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingRequestFactory
import com.draviria.android.feature.unfinishedbooking.impl.tracking.UnfinishedBookingEventFactory
import com.draviria.android.feature.unfinishedbooking.impl.tracking.UnfinishedBookingTracker
import com.draviria.android.feature.unfinishedbooking.impl.viewmodel.ComposeUnfinishedBookingViewModel
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.requestService
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.dsl.module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf

val unfinishedBookingImplModule = module {

    // Registers the GraphQL service through the shared requestService helper, pointed at the
    // PLEXUS base URL.
    requestService<GraphQLUnfinishedBookingPlexusService>(BaseUrl.PLEXUS)

    // Both bindings return the same single instance, so account-state callbacks reach the very
    // engine the feature uses; switching to factoryOf would split them into separate objects.
    singleOf(::UnfinishedBookingEngine) {
        bind<IUnfinishedBookingEngine>()
        bind<IAccountStateListener>()
    }
    // A factory yields a new instance on each injection, so these classes keep no state between
    // consumers.
    factoryOf(::UnfinishedBookingRepository)
    factoryOf(::UnfinishedBookingRequestFactory)
    factoryOf(::UnfinishedBookingFactory)

    // Injection sites requesting IRemoteConfigProvider from this graph receive this class.
    factoryOf(::RemoteConfigProvider) {
        bind<IRemoteConfigProvider>()
    }

    factoryOf(::UnfinishedBookingEventFactory)
    factoryOf(::UnfinishedBookingTracker)

    // Bound to the api interfaces so callers holding only those types can resolve the
    // implementations.
    factoryOf(::UnfinishedBookingNavContracts) {
        bind<IUnfinishedBookingNavContracts>()
    }
    factoryOf(::UnfinishedBookingUiContracts) {
        bind<IUnfinishedBookingUiContracts>()
    }

    // Instances are scoped to the ViewModel owner and survive configuration changes.
    viewModelOf(::ComposeUnfinishedBookingViewModel)
}
