/*
 * Registers the app-instance components with Koin: the repository, data store provider and crypto
 * are single shared instances, while the migration, mapper and interceptor are rebuilt on each
 * request.
 */
package com.draviria.android.appinstance.impl.di

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.appinstance.api.domain.security.ICrypto
import com.draviria.android.appinstance.impl.domain.AppInstanceRepository
import com.draviria.android.appinstance.impl.domain.security.JetPackCrypto
import com.draviria.android.appinstance.impl.network.ClientInterceptor
import com.draviria.android.appinstance.impl.storage.AppInstanceDataStoreMapper
import com.draviria.android.appinstance.impl.storage.AppInstanceDataStoreProvider
import com.draviria.android.appinstance.impl.storage.VisitorIdMigration
import com.draviria.android.shared.network.interceptor.BaseInterceptor
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

public val appInstanceModule: Module = module {
    // Callers asking for IAppInstanceRepository get this one shared instance.
    singleOf(::AppInstanceRepository) bind IAppInstanceRepository::class
    singleOf(::AppInstanceDataStoreProvider)
    factoryOf(::VisitorIdMigration)
    factoryOf(::AppInstanceDataStoreMapper)

    // The third argument is resolved by its qualifier name, the other two by type alone; the
    // BaseInterceptor binding makes it retrievable under that base type.
    factory { ClientInterceptor(get(), get(), get(named("customUserAgentEnvironment"))) } bind BaseInterceptor::class
    // Resolving ICrypto returns this single JetPackCrypto instance.
    singleOf(::JetPackCrypto) { bind<ICrypto>() }
}
