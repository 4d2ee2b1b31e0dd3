/*
 * Registers RemoteConfigProvider with Koin as a factory bound to IRemoteConfigProvider, so each
 * lookup builds a new instance.
 */
package com.draviria.android.feature.search.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.dsl.bind
import org.koin.dsl.module

val searchRemoteConfigModule = module {
    factory { RemoteConfigProvider() } bind IRemoteConfigProvider::class
}
