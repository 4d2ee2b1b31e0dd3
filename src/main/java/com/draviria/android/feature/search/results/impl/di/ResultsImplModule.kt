/*
 * Registers the search results implementation classes with Koin so that engines, domain factories,
 * and network input and request factories can be obtained by constructor injection. Each factoryOf
 * entry builds a fresh instance on every lookup and resolves each constructor parameter from the
 * same Koin graph. The one singleOf entry keeps a single instance per Koin application. A bind
 * block adds an interface type as a second lookup key, so callers asking for that interface get
 * the implementation listed here.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.engine.MultiCityResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.NomadEngine
import com.draviria.android.feature.search.results.impl.domain.engine.NomadResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.OneWayResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.OneWayWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.PreloadingUmbrellaResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.engine.UmbrellaResultsEngine
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.SectorsFactory
import com.draviria.android.feature.search.results.impl.domain.factory.SegmentsFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelTipFactory
import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.CabinClassInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.CommonInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.CommonInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.NomadExampleTripsRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.PassengersInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputFactory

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
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Represents the Koin module that wires up dependencies that are used by the Search Results feature implementation only.
 */
val searchResultsImplModule = module {
    // Engines here are registered under their concrete class only, so they can be injected by that
    // class but not by any interface they may implement.
    factoryOf(::MultiCityResultsEngine)
    // NomadEngine can be resolved both as itself and as INomadEngine. Each request yields a new
    // object, so two consumers never share its state.
    factoryOf(::NomadEngine) { bind<INomadEngine>() }
    factoryOf(::NomadResultsEngine)
    factoryOf(::OneWayResultsEngine)
    factoryOf(::OneWayWideResultsEngine)
    factoryOf(::ReturnResultsEngine)
    factoryOf(::ReturnWideResultsEngine)
    // Requests for IResultsEngine receive a new UmbrellaResultsEngine each time, with its
    // constructor arguments resolved in turn from this graph.
    factoryOf(::UmbrellaResultsEngine) { bind<IResultsEngine>() }
    // This is the only single in this module, so every consumer of IPreloadingResultsEngine or
    // PreloadingUmbrellaResultsEngine gets the same instance. Any state it holds is therefore
    // shared across all of them for the life of the Koin application. Changing this to factoryOf
    // would give each consumer its own copy.
    singleOf(::PreloadingUmbrellaResultsEngine) { bind<IPreloadingResultsEngine>() }
    factoryOf(::ResultsMetaFactory)
    factoryOf(::SectorsFactory)
    factoryOf(::SegmentsFactory)
    factoryOf(::TravelItineraryFactory)
    factoryOf(::TravelTipFactory)
    // Each Default factory in this group backs its matching interface, so code that depends on the
    // interface receives this implementation. Swapping the implementation means changing only the
    // constructor reference on that line.
    factoryOf(::CabinClassInputDefaultFactory) { bind<ICabinClassInputFactory>() }
    factoryOf(::CommonInputDefaultFactory) { bind<ICommonInputFactory>() }
    factoryOf(::ItinerariesFilterInputDefaultFactory) { bind<IItinerariesFilterInputFactory>() }
    factoryOf(::ItinerariesOptionsInputDefaultFactory) { bind<IItinerariesOptionsInputFactory>() }
    factoryOf(::PassengersInputDefaultFactory) { bind<IPassengersInputFactory>() }
    factoryOf(::SearchMultiCityInputDefaultFactory) { bind<ISearchMultiCityInputFactory>() }
    factoryOf(::SearchNomadInputDefaultFactory) { bind<ISearchNomadInputFactory>() }
    factoryOf(::SearchOneWayInputDefaultFactory) { bind<ISearchOneWayInputFactory>() }
    factoryOf(::SearchReturnInputDefaultFactory) { bind<ISearchReturnInputFactory>() }
    // These factories are registered by concrete type with no interface binding, alongside the
    // Default variants above. A class asking for the concrete type gets one of these, while a
    // class asking for the interface gets the Default one.
    factoryOf(::CabinClassInputFactory)
    factoryOf(::CommonInputFactory)
    factoryOf(::ItinerariesFilterInputFactory)
    factoryOf(::ItinerariesOptionsInputFactory)
    factoryOf(::PassengersInputFactory)
    factoryOf(::SearchMultiCityInputFactory)
    factoryOf(::SearchNomadInputFactory)
    factoryOf(::SearchOneWayInputFactory)
    factoryOf(::SearchReturnInputFactory)
    // ISearchRequestFactory resolves to SearchRequestFactory, while the two request factories
    // after it can be reached only by their own class.
    factoryOf(::SearchRequestFactory) { bind<ISearchRequestFactory>() }
    factoryOf(::ItinerariesRequestFactory)
    factoryOf(::NomadExampleTripsRequestFactory)

    // Loading this module also loads serviceModule, so its definitions are available to the
    // constructors above without registering that module separately.
    includes(serviceModule)
}
