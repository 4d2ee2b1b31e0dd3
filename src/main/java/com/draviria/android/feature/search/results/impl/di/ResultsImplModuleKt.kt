/*
 * Registers the search-results implementation classes in a Koin module and binds each concrete
 * engine and input factory to its interface, so callers resolve them by interface alone. Koin
 * builds each instance from its constructor reference and fills the constructor parameters from
 * the same container at lookup time. Most entries are factories that yield a fresh object per
 * lookup. The preloading engine is the one single.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.api.domain.INomadEngine
import com.draviria.android.feature.search.results.api.domain.IPreloadingResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsEngine
import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchMultiCityInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchNomadInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchOneWayInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchRequestFactory
import com.draviria.android.feature.search.results.api.network.ISearchReturnInputFactory
import com.draviria.android.feature.search.results.impl.domain.engine.NomadEngine
import com.draviria.android.feature.search.results.impl.domain.engine.PreloadingUmbrellaResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.UmbrellaResultsEngine
import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.CommonInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputDefaultFactory
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The module has no effect until it is passed to startKoin or loadKoinModules. Declaration order
 * inside the block does not matter, because Koin resolves constructor arguments only when an
 * instance is requested.
 */
val searchResultsImplModule = module {
    // factoryOf constructs a new NomadEngine on every get or inject of INomadEngine, so no state
    // held in one instance is visible to another caller.
    factoryOf(::NomadEngine) { bind<INomadEngine>() }
    // Every lookup of IResultsEngine likewise yields a new UmbrellaResultsEngine, unlike the
    // single-bound preloading engine below.
    factoryOf(::UmbrellaResultsEngine) { bind<IResultsEngine>() }
    // Preloading engine keeps its state, so it is shared
    singleOf(::PreloadingUmbrellaResultsEngine) { bind<IPreloadingResultsEngine>() }
    // Each input factory is also per lookup and is reachable both by its interface and by its
    // concrete class, since factoryOf registers the class as the primary type.
    factoryOf(::CabinClassInputDefaultFactory) { bind<ICabinClassInputFactory>() }
    factoryOf(::CommonInputDefaultFactory) { bind<ICommonInputFactory>() }
    factoryOf(::ItinerariesFilterInputDefaultFactory) { bind<IItinerariesFilterInputFactory>() }
    factoryOf(::ItinerariesOptionsInputDefaultFactory) { bind<IItinerariesOptionsInputFactory>() }
    factoryOf(::PassengersInputDefaultFactory) { bind<IPassengersInputFactory>() }
    factoryOf(::SearchMultiCityInputDefaultFactory) { bind<ISearchMultiCityInputFactory>() }
    factoryOf(::SearchNomadInputDefaultFactory) { bind<ISearchNomadInputFactory>() }
    factoryOf(::SearchOneWayInputDefaultFactory) { bind<ISearchOneWayInputFactory>() }
    factoryOf(::SearchReturnInputDefaultFactory) { bind<ISearchReturnInputFactory>() }
    // If any constructor here needs a type that no loaded module provides, Koin throws when that
    // instance is requested, not when this module is built.
    factoryOf(::SearchRequestFactory) { bind<ISearchRequestFactory>() }
}
