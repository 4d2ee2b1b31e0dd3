/*
 * Registers this feature's classes with Koin so that other code can resolve them through
 * interfaces rather than concrete types.
 */
package com.draviria.android.feature.notification.banner.impl.di

import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory
import com.draviria.android.feature.notification.banner.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.notification.banner.impl.ui.NotificationBannerFactory
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val notificationBannerModule: Module = module {
    // factoryOf builds a new RemoteConfigProvider on every lookup, and bind also registers it
    // under IRemoteConfigProvider so a lookup by that interface finds it.
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }
    // Same pattern: each lookup of INotificationBannerFactory gets a fresh
    // NotificationBannerFactory.
    factoryOf(::NotificationBannerFactory) { bind<INotificationBannerFactory>() }
}
