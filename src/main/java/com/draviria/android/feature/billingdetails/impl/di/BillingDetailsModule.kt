/*
 * Registers the billing details feature's objects with Koin, choosing for each whether every
 * lookup builds a new instance or shares one. The locale provider, entity and mutation factories,
 * network client and event tracker are factories. The repository and engine are singletons. Each
 * get() is resolved by its constructor parameter's type, so those types must be defined in a
 * loaded module.
 */
package com.draviria.android.feature.billingdetails.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEventTracker
import com.draviria.android.feature.billingdetails.api.IBillingDetailsLocaleProvider
import com.draviria.android.feature.billingdetails.impl.engine.BillingDetailsEngine
import com.draviria.android.feature.billingdetails.impl.model.database.BillingDetailsEntityFactory
import com.draviria.android.feature.billingdetails.impl.model.database.BillingDetailsRepository
import com.draviria.android.feature.billingdetails.impl.model.logic.BillingDetailsFactory
import com.draviria.android.feature.billingdetails.impl.model.logic.BillingDetailsLocaleProvider
import com.draviria.android.feature.billingdetails.impl.model.network.BillingDetailsMutationsFactory
import com.draviria.android.feature.billingdetails.impl.model.network.PlexusApolloClient
import com.draviria.android.feature.billingdetails.impl.tracking.BillingDetailsEventTracker
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * With createdAtStart false, the singletons below are built on first lookup rather than when the
 * module loads.
 */
val billingDetailsImplModule = module(createdAtStart = false) {
    factory { BillingDetailsLocaleProvider(get()) } bind IBillingDetailsLocaleProvider::class
    factory { BillingDetailsEntityFactory() }
    factory { BillingDetailsFactory(get()) }
    factory { BillingDetailsMutationsFactory() }
    factory { PlexusApolloClient(get()) }
    // A single definition, so every consumer shares one repository instance.
    single { BillingDetailsRepository(get(), get(), get()) }
    // Because of binds, looking up IBillingDetailsEngine or IAccountStateListener returns this
    // same engine instance.
    single {
        BillingDetailsEngine(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } binds arrayOf(IBillingDetailsEngine::class, IAccountStateListener::class)

    // The explicit type argument registers this tracker as IBillingDetailsEventTracker, not as its
    // concrete class.
    factory<IBillingDetailsEventTracker> { BillingDetailsEventTracker(get()) }
}
