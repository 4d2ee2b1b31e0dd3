/*
 * Registers one shared PlacePickerApiService with Koin. Retrofit builds it from the injected
 * Retrofit.Builder, pointed at the UMBRELLA_V2 base URL, and Koin creates it once and reuses it.
 */
package com.draviria.android.feature.search.placepicker.impl.di

import com.draviria.android.feature.search.placepicker.impl.network.PlacePickerApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {

    single<PlacePickerApiService> {
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.UMBRELLA_V2))
            .build()
            .create(PlacePickerApiService::class.java)
    }
}
