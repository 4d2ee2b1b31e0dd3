/*
 * Registers the Koin definitions for the recent-searches feature. The six request factories and
 * the item factory feed the repository, and the repository feeds the engine. Request factories,
 * the item factory and the repository are rebuilt on every resolution, while the engine and the
 * API service are each created once. Koin fills each get() with the definition matching that
 * parameter's type.
 */
package com.draviria.android.feature.search.recentsearches.impl.di

import com.draviria.android.feature.search.recentsearches.api.IRecentSearchesEngine
import com.draviria.android.feature.search.recentsearches.impl.domain.RecentSearchesEngine
import com.draviria.android.feature.search.recentsearches.impl.domain.RecentSearchesItemFactory
import com.draviria.android.feature.search.recentsearches.impl.domain.RecentSearchesRepository
import com.draviria.android.feature.search.recentsearches.impl.network.RecentSearchesApiService
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchMulticityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchNomadRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchOneWayRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchOnewayOnePerCityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchReturnOnePerCityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchReturnRequestFactory
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val searchRecentSearchesModule = module {
    // Each factory's three arguments are resolved by type every time one is injected, so no
    // request factory instance is shared between consumers.
    factory { CreateRecentSearchMulticityRequestFactory(get(), get(), get()) }
    factory { CreateRecentSearchNomadRequestFactory(get(), get(), get()) }
    factory { CreateRecentSearchOnewayOnePerCityRequestFactory(get(), get(), get()) }
    factory { CreateRecentSearchOneWayRequestFactory(get(), get(), get()) }
    factory { CreateRecentSearchReturnOnePerCityRequestFactory(get(), get(), get()) }
    factory { CreateRecentSearchReturnRequestFactory(get(), get(), get()) }
    factory { RecentSearchesItemFactory(get()) }
    // As a factory, each resolution builds a new repository with new request factories and a new
    // item factory.
    factory {
        // Request factories, dispatchers, location provider, locale use case, login engine,
        // partner engine, item factory, GraphQL error factory and API service, in this order.
        RecentSearchesRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The single instance is also registered under IRecentSearchesEngine, so code asking for the
    // interface gets this same engine.
    single { RecentSearchesEngine(get(), get()) } bind IRecentSearchesEngine::class

    single {
        // The base URL is looked up by the BaseUrl.UMBRELLA_V2 key, and Retrofit creates the
        // service implementation only once because this is a single.
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.UMBRELLA_V2))
            .build()
            .create(RecentSearchesApiService::class.java)
    }
}
