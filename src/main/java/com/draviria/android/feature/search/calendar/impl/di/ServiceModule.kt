/*
 * Registers the calendar feature's network clients with Koin: a new UmbrellaApolloClient on each
 * request, and one shared Retrofit service built against the UMBRELLA_V2 base URL.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.RetrographCalendarPricesApiService
import com.draviria.android.feature.search.calendar.impl.network.UmbrellaApolloClient
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.dsl.module
import retrofit2.Retrofit

internal val serviceModule = module {
    factory { UmbrellaApolloClient(get()) }
    // Declared as single, so the Retrofit service is created once per Koin container.
    single<RetrographCalendarPricesApiService> {
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.UMBRELLA_V2))
            .build()
            .create(RetrographCalendarPricesApiService::class.java)
    }
}
