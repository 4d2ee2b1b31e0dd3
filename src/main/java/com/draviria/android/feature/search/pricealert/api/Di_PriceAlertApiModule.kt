/*
 * Declares a Koin module whose factory builds a new RemoteConfigProvider on each request,
 * resolvable through the IRemoteConfigProvider type.
 */
package com.draviria.android.feature.search.pricealert.api

import com.draviria.android.feature.search.pricealert.api.remoteconfig.RemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val priceAlertApiModule = module {
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }
}
