/*
 * Registers the places feature's dependencies in Koin. A single repository combines dispatchers, a
 * network helper and remote, Room and in-memory data sources. The data sources, mappers and the
 * Retrofit service those sources depend on are resolved from this module and from other modules
 * when the repository is first requested.
 */
package com.draviria.android.feature.places.impl.di

import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.impl.database.MemoryPlaceDataSource
import com.draviria.android.feature.places.impl.database.RoomPlaceDataSource
import com.draviria.android.feature.places.impl.database.mapper.RoomPlaceMapper
import com.draviria.android.feature.places.impl.domain.PlaceRepository
import com.draviria.android.feature.places.impl.network.UmbrellaPlaceDataSource
import com.draviria.android.feature.places.impl.network.mapper.UmbrellaPlaceMapper
import com.draviria.android.feature.places.impl.network.service.UmbrellaPlacesService
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.dsl.module
import retrofit2.Retrofit

val placeModule = module {
    single<IPlaceRepository> {
        PlaceRepository(
            dispatchers = get<Dispatchers>(),
            remotePlaceDataSource = get<UmbrellaPlaceDataSource>(),
            localPlaceDataSource = get<RoomPlaceDataSource>(),
            fastLocalPlaceDataSource = get<MemoryPlaceDataSource>(),
            networkHelper = get<NetworkHelper>(),
        )
    }
    // The three arguments are resolved by constructor parameter type; factory creates a new
    // instance per request, though the singleton repository requests it only once.
    factory { UmbrellaPlaceDataSource(get(), get(), get()) }
    factory { RoomPlaceDataSource(get(), get()) }
    // Declared single, so every consumer shares one in-memory instance.
    single { MemoryPlaceDataSource() }
    factory { RoomPlaceMapper() }
    factory { UmbrellaPlaceMapper() }
    // Builds the Retrofit service once, using the base URL resolved under the UMBRELLA_V2
    // qualifier.
    single { get<Retrofit.Builder>().baseUrl(get(BaseUrl.UMBRELLA_V2)).build().create(UmbrellaPlacesService::class.java) }
}
