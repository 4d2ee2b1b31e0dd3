/*
 * Registers the travel-params search feature with Koin: use cases, normalizer, formatter and
 * DataStore helpers are factories built fresh on every request, while the engine and the DataStore
 * provider are singletons shared by all consumers. Koin fills each constructor's parameters from
 * the loaded modules, so every listed class's dependencies must be registered.
 */
package com.draviria.android.feature.search.travelparams.impl.di

import com.draviria.android.feature.search.base.di.IChangeTravelTypeUseCase
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsNormalizer
import com.draviria.android.feature.search.travelparams.api.ITravelStatusFormatter
import com.draviria.android.feature.search.travelparams.impl.ChangeTravelTypeUseCase
import com.draviria.android.feature.search.travelparams.impl.DefaultFactory
import com.draviria.android.feature.search.travelparams.impl.RefreshPlaceNameUseCase
import com.draviria.android.feature.search.travelparams.impl.TravelParamsEngine
import com.draviria.android.feature.search.travelparams.impl.TravelParamsNormalizer
import com.draviria.android.feature.search.travelparams.impl.TravelStatusFormatter
import com.draviria.android.feature.search.travelparams.impl.datastore.BundleFactory
import com.draviria.android.feature.search.travelparams.impl.datastore.BundleProtoFactory
import com.draviria.android.feature.search.travelparams.impl.datastore.BundleRepository
import com.draviria.android.feature.search.travelparams.impl.datastore.DataStoreProvider
import com.draviria.android.feature.search.travelparams.impl.datastore.DefaultMigration

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val searchTravelParamsModule = module {
    factoryOf(::ChangeTravelTypeUseCase) { bind<IChangeTravelTypeUseCase>() }
    factoryOf(::TravelParamsNormalizer) { bind<ITravelParamsNormalizer>() }
    factoryOf(::TravelStatusFormatter) { bind<ITravelStatusFormatter>() }
    // Bound only to its concrete type, so consumers must request RefreshPlaceNameUseCase itself
    // rather than an interface.
    factoryOf(::RefreshPlaceNameUseCase)

    factoryOf(::DefaultFactory)

    // One instance backs both interface bindings, so any state the engine holds is the same
    // through either type.
    singleOf(::TravelParamsEngine) {
        bind<ITravelParamsBundleEngine>()
        bind<ITravelParamsEngine>()
    }

    // region DataStore DI
    singleOf(::DataStoreProvider)
    // Each of these is created anew on every injection; only the provider above is shared.
    factoryOf(::BundleProtoFactory)
    factoryOf(::BundleFactory)
    factoryOf(::BundleRepository)
    factoryOf(::DefaultMigration)
    // endregion
}
