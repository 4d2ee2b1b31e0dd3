/*
 * Koin module that registers the remote configuration graph. RemoteConfig, AbTestConfig and
 * FeatureConfig are singletons, and the latter two receive the RemoteConfig instance. The getAll()
 * calls pass every registered instance of the providers parameter's type.
 * RemoteConfigDataStoreProvider is a factory, so each request builds a new one.
 */
package com.draviria.android.shared.remoteconfig.di

import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.ProductionRemoteState
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteState
import com.draviria.android.shared.remoteconfig.preferences.RemoteConfigDataStoreProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each get() resolves by parameter type, so these dependencies must come from loaded modules, or
 * Koin throws when the single is first created.
 */
val remoteConfigModule = module {
    single {
        AbTestConfig(
            fileStore = get(),
            remoteConfig = get(),
            providers = getAll(),
        )
    }
    single {
        FeatureConfig(
            context = get(),
            fileStore = get(),
            remoteConfig = get(),
            providers = getAll(),
        )
    }
    single {
        RemoteConfig(
            context = get(),
            appScope = get(),
            dispatchers = get(),
            buildType = get(),
            providers = getAll(),
            connectivityManager = get(),
        )
    }
    // Asking for RemoteState returns this same ProductionRemoteState singleton.
    singleOf(::ProductionRemoteState) bind RemoteState::class
    factoryOf(::RemoteConfigDataStoreProvider)
}
