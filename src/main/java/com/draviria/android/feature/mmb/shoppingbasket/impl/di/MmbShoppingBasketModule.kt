/*
 * Registers the shopping basket classes with Koin, each as a single instance per container. A
 * Retrofit service built on the payments base URL feeds the remote data source, which also takes
 * dispatchers, preferences, currency, login and error reporting helpers. The repository joins that
 * data source with the basket item factory and is exposed through its interface.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import com.draviria.android.feature.mmb.shoppingbasket.impl.domain.repository.ShoppingBasketRepository
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.ShoppingBasketRemoteDataSource
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.factory.BasketItemFactory
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.service.ShoppingBasketRequestService
import com.draviria.android.shared.base.helper.IErrorReporting
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.get
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val mmbShoppingBasketModule = module {

    // Koin resolves the six arguments by type, so each must be registered in a loaded module or
    // creation fails at first use.
    single {
        ShoppingBasketRemoteDataSource(
            get<Dispatchers>(),
            get<IMmbBasePreferences>(),
            get<ICurrencyHelper>(),
            get<ILoginEngine>(),
            get<IErrorReporting>(),
            get<ShoppingBasketRequestService>()
        )
    }

    // The bind lets callers ask for IShoppingBasketRepository and get this same instance, while it
    // stays resolvable by its concrete type.
    single {
        ShoppingBasketRepository(
            get<BasketItemFactory>(),
            get<ShoppingBasketRemoteDataSource>()
        )
    } bind IShoppingBasketRepository::class

    single {
        BasketItemFactory()
    }

    // Shopping Basket API
    baseUrl(BaseUrl.PAYMENTS, "https://api.example/payments/v1/")
    // Built lazily on first request, reading the base URL registered under BaseUrl.PAYMENTS.
    single {
        val retrofit = get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.PAYMENTS))
            .build()
        // Retrofit returns a proxy that implements the service interface.
        retrofit.create(ShoppingBasketRequestService::class.java)
    }
}
