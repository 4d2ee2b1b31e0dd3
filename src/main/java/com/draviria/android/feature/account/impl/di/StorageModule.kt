/*
 * Registers the account feature's storage, properties and crypto classes with Koin, keeping
 * AccountRepository and both data store providers as singletons while the mapper, properties
 * repository and crypto classes are created anew on each resolution.
 */
package com.draviria.android.feature.account.impl.di

import com.draviria.android.feature.account.api.domain.IAccountPropertiesRepository
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.impl.domain.AccountRepository
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.impl.domain.ForceLogOutFacade
import com.draviria.android.feature.account.impl.domain.PropertiesDataStoreProvider
import com.draviria.android.feature.account.impl.domain.PropertiesRepository
import com.draviria.android.feature.account.impl.domain.security.AesCipherProvider
import com.draviria.android.feature.account.impl.domain.security.Crypto
import com.draviria.android.feature.account.impl.domain.security.CryptoFacade
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.binds
import org.koin.dsl.module

internal val storageModule = module {

    singleOf(::AccountRepository)
    // The lambda resolves ForceLogOutFacade only when the provider calls it, not when the provider
    // itself is built.
    single { DataStoreProvider(get(), { get<ForceLogOutFacade>() }) }
    factory { DataStoreMapper(get(), get()) }

    single { PropertiesDataStoreProvider(get()) }
    // Binding both interfaces lets callers ask for either one, but as a factory each request gets
    // its own PropertiesRepository instance.
    factory {
        PropertiesRepository(get())
    } binds arrayOf(
        IAccountPropertiesRepository::class,
        IAccountStateListener::class,
    )

    factory { CryptoFacade(get(), get()) }
    factory { Crypto(get()) }
    factory { AesCipherProvider() }
}
