package com.draviria.android.feature.referfriend.api.di

import com.draviria.android.feature.referfriend.api.remoteconfig.RemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The refer-a-friend feature flag and A/B test, for the shared remote config.
 */
val referFriendApiModule = module {
    factory { RemoteConfigProvider() } bind IRemoteConfigProvider::class
}
