/*
 * Registers the promo code feature with Koin: the request service and engine are kept as one
 * instance each, while the other classes are built anew on every lookup. Bindings let callers
 * resolve them by their api interfaces.
 */
package com.draviria.android.feature.promocode.impl.di

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.promocode.api.ICreatePromoCodeDialogUseCase
import com.draviria.android.feature.promocode.api.IPromoCodeEngine
import com.draviria.android.feature.promocode.api.IPromoCodePreferences
import com.draviria.android.feature.promocode.impl.CreatePromoCodeDialogUseCase
import com.draviria.android.feature.promocode.impl.PromoCodeEngine
import com.draviria.android.feature.promocode.impl.PromoCodeFactory
import com.draviria.android.feature.promocode.impl.PromoCodesRequestService
import com.draviria.android.feature.promocode.impl.deeplink.PromocodeEffectProcessor
import com.draviria.android.feature.promocode.impl.storage.PromoCodePreferences
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val promoCodeModule = module {
    // Created on first lookup and then shared, so every consumer uses the same Retrofit proxy.
    single<PromoCodesRequestService> {
        // Retrofit rejects a base URL whose path lacks a trailing slash, and relative endpoint
        // paths resolve against it.
        val retrofit = get<Retrofit.Builder>()
            .baseUrl("https://api.example/api/v0.1/promocodes/")
            .build()
        retrofit.create(PromoCodesRequestService::class.java)
    }
    factoryOf(::CreatePromoCodeDialogUseCase) { bind<ICreatePromoCodeDialogUseCase>() }
    factoryOf(::PromoCodePreferences) { bind<IPromoCodePreferences>() }
    factoryOf(::PromoCodeFactory)
    factoryOf(::PromocodeEffectProcessor) { bind<EffectProcessor>() }
    // Unlike the factories above, any state the engine holds persists across callers.
    singleOf(::PromoCodeEngine) { bind<IPromoCodeEngine>() }
}
