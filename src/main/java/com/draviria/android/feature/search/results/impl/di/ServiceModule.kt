/*
 * Registers Koin singletons for this feature's two Retrofit API services. Each one is built from a
 * Retrofit.Builder using the base URL resolved for the UMBRELLA_V2 key, so both services target
 * the same host.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.datasource.NomadExampleTripsApiService
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

internal val serviceModule =
    module {
        val url = BaseUrl.UMBRELLA_V2
        // create() infers the interface from the single type argument, so the declared type
        // decides which service Retrofit implements.
        single<NomadExampleTripsApiService> {
            get<Retrofit.Builder>()
                .baseUrl(get(url))
                .build()
                .create()
        }
        single<ResultsApiService> {
            get<Retrofit.Builder>()
                .baseUrl(get(url))
                .build()
                .create()
        }
    }
