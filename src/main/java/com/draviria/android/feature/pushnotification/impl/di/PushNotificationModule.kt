/*
 * Registers the push-notification feature's dependencies in a Koin module: use cases, the token
 * repository, storage and migrations, the Retrofit token service, Firebase Messaging and config
 * providers. Entries declared as factories build a new instance on every lookup, while
 * DataStoreProvider, the token service and FirebaseMessaging are built once and shared. Interface
 * bindings let other features resolve these classes through their api types. The token service
 * needs the push notification preferences to be resolvable when it is first requested.
 */
package com.draviria.android.feature.pushnotification.impl.di

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.pushnotification.api.domain.IRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.pushnotification.api.storage.IPushNotificationPreferences
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenStateFacade
import com.draviria.android.feature.pushnotification.impl.domain.usecase.DeletePushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.domain.usecase.PlanRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.domain.usecase.RefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.domain.usecase.RefreshPushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.domain.usecase.RegisterPushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.network.PushTokenRequestService
import com.draviria.android.feature.pushnotification.impl.preferences.PreferenceProvider
import com.draviria.android.feature.pushnotification.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreMapper
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreProvider
import com.draviria.android.feature.pushnotification.impl.storage.PushNotificationPreferences
import com.draviria.android.feature.pushnotification.impl.storage.migration.InitialMigration
import com.draviria.android.feature.pushnotification.impl.storage.migration.RhinoMigration
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

public val pushNotificationModule: Module = module {
    // UseCases
    factoryOf(::RefreshAndRegisterPushTokenUseCase) { bind<IRefreshAndRegisterPushTokenUseCase>() }
    factoryOf(::PlanRefreshAndRegisterPushTokenUseCase)
    factoryOf(::RefreshPushTokenUseCase)
    factoryOf(::RegisterPushTokenUseCase)
    factoryOf(::DeletePushTokenUseCase)
    // Because this is a factory with two extra bindings, each lookup through
    // ForegroundPrerequisite or IAccountStateListener builds a separate facade, so no instance
    // state is shared between those roles.
    factoryOf(::PushTokenStateFacade) {
        bind<ForegroundPrerequisite>()
        bind<IAccountStateListener>()
    }
    factoryOf(::PushTokenRepository)

    // Migration
    singleOf(::DataStoreProvider)
    factoryOf(::DataStoreMapper)
    factory {
        // SharedPreferences is passed as a lambda, so Koin resolves it only when the migration
        // invokes it, not when the migration is built.
        InitialMigration(get<DataStoreMapper>(), { get<SharedPreferences>() }, get<ILocaleProvider>())
    }
    factoryOf(::RhinoMigration)
    // SharedPreferences
    factoryOf(::PushNotificationPreferences) { bind<IPushNotificationPreferences>() }

    // Network
    single<PushTokenRequestService> {
        // The URL is read once, on the first resolution of this singleton, and a later change to
        // rhinoApiUrl does not reach the service already built.
        val rhinoApiUrl = get<IPushNotificationPreferences>().rhinoApiUrl
        // Retrofit's baseUrl throws if the string is not a valid HTTP URL or its path lacks a
        // trailing slash, so a bad stored value fails on first resolution.
        get<Retrofit.Builder>()
            .baseUrl(rhinoApiUrl)
            .build()
            .create(PushTokenRequestService::class.java)
    }

    // Firebase
    single { FirebaseMessaging.getInstance() }

    // Remote Config
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }

    // Preferences
    factoryOf(::PreferenceProvider) { bind<IPreferenceProvider>() }
}
