/*
 * Koin module binding the shortener feature: a per-injection use case, one shared repository, and
 * one Retrofit service with a fixed base URL.
 */
package com.draviria.android.feature.urlshortener.impl.di

import com.draviria.android.feature.urlshortener.api.domain.repository.IUrlShortenerRepository
import com.draviria.android.feature.urlshortener.api.domain.usecase.IShortenUrlUseCase
import com.draviria.android.feature.urlshortener.impl.domain.repository.UrlShortenerRepository
import com.draviria.android.feature.urlshortener.impl.domain.usecase.ShortenUrlUseCase
import com.draviria.android.feature.urlshortener.impl.network.UrlShortenerApiService
import org.koin.dsl.module
import retrofit2.Retrofit

val urlShortenerModule =
    module {
        // New use case per injection; both constructor arguments come from the graph.
        factory<IShortenUrlUseCase> { ShortenUrlUseCase(get(), get()) }

        single<IUrlShortenerRepository> { UrlShortenerRepository(get()) }

        single {
            // Resolves a Retrofit.Builder that must already be bound in Koin.
            get<Retrofit.Builder>()
                .baseUrl("https://www.travel-shortener.example/")
                .build()
                .create(UrlShortenerApiService::class.java)
        }
    }
