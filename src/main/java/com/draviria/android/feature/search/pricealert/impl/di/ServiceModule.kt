/*
 * Registers two Koin singletons, one per Retrofit API service, each built from the injected
 * Retrofit.Builder with the base URL found under its own BaseUrl key. Only the PLEXUS key is bound
 * to an address here.
 */
package com.draviria.android.feature.search.pricealert.impl.di

import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertApiService
import com.draviria.android.feature.search.pricealert.impl.network.PriceAlertApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.get
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
    val url = BaseUrl.PLEXUS
    baseUrl(url, "https://alerts-api.example")
    single {
        get<Retrofit.Builder>()
            .baseUrl(get(url))
            .build()
            .create(PriceAlertApiService::class.java)
    }
    // UMBRELLA_V2 gets no address in this module, so get(createAlertUrl) depends on another
    // binding for it.
    val createAlertUrl = BaseUrl.UMBRELLA_V2
    single {
        get<Retrofit.Builder>()
            .baseUrl(get(createAlertUrl))
            .build()
            .create(CreatePriceAlertApiService::class.java)
    }
}
