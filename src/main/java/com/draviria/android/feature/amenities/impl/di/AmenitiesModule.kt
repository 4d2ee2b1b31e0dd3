/*
 * Koin module for the amenities feature: one Retrofit service for the umbrella v2 base URL, with a
 * fresh factory and engine on each request.
 */
package com.draviria.android.feature.amenities.impl.di

import com.draviria.android.feature.amenities.api.IAmenitiesEngine
import com.draviria.android.feature.amenities.impl.domain.AmenitiesFactory
import com.draviria.android.feature.amenities.impl.domain.SeatInfoRequestFactory
import com.draviria.android.feature.amenities.impl.domain.UmbrellaAmenitiesEngine
import com.draviria.android.feature.amenities.impl.network.GraphQLUmbrellaV2Service
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The segments' amenities (seat info) the itinerary detail loads, from the umbrella GraphQL API.
 */
val amenitiesModule = module {
    // Created once per Koin container from the shared Retrofit builder, with its base URL set to
    // BaseUrl.UMBRELLA_V2.
    single { get<Retrofit.Builder>().baseUrl(get(BaseUrl.UMBRELLA_V2)).build().create(GraphQLUmbrellaV2Service::class.java) }
    factoryOf(::AmenitiesFactory)
    factoryOf(::SeatInfoRequestFactory)
    // Each request for IAmenitiesEngine gets a new UmbrellaAmenitiesEngine.
    factoryOf(::UmbrellaAmenitiesEngine) { bind<IAmenitiesEngine>() }
}
