/*
 * Koin module that wires the notification settings feature: view models take use cases, use cases
 * share one repository, and the repository combines a singleton in-memory source with a remote
 * source backed by an Apollo wrapper. Koin resolves every dependency by type when first requested,
 * so declaration order inside the block does not matter.
 */
package com.draviria.android.feature.notification.settings.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.settings.api.navigation.INotificationSettingsNavContracts
import com.draviria.android.feature.notification.settings.impl.datasource.NotificationsMemoryDataSource
import com.draviria.android.feature.notification.settings.impl.datasource.NotificationsRemoteDataSource
import com.draviria.android.feature.notification.settings.impl.deeplink.NotificationSettingsParserComponent
import com.draviria.android.feature.notification.settings.impl.navigation.NotificationSettingsNavContracts
import com.draviria.android.feature.notification.settings.impl.network.PlexusApolloClient
import com.draviria.android.feature.notification.settings.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.notification.settings.impl.repository.NotificationSettingsRepository
import com.draviria.android.feature.notification.settings.impl.ui.Destinations.NotificationChannelsBottomSheet
import com.draviria.android.feature.notification.settings.impl.ui.NotificationChannelsViewModel
import com.draviria.android.feature.notification.settings.impl.ui.NotificationSettingsViewModel
import com.draviria.android.feature.notification.settings.impl.usecase.GetAllSettingsWithChannelsUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.GetChannelStateUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.InitNotificationsUseCase
import com.draviria.android.feature.notification.settings.impl.usecase.UpdateSettingChannelsUseCase
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val notificationSettingsModule = module {
    viewModel {
        // The untyped first get() takes its type from the constructor parameter, as do those in
        // the other view model and the parser component.
        NotificationSettingsViewModel(
            get(),
            get<GetAllSettingsWithChannelsUseCase>(),
            get<InitNotificationsUseCase>(),
            get<INotificationPermissionRepository>(),
            get<AbTestConfig>(),
            get<ILoginEngine>(),
        )
    }
    viewModel {
        NotificationChannelsViewModel(
            get(),
            get<GetAllSettingsWithChannelsUseCase>(),
            get<GetChannelStateUseCase>(),
            get<NotificationChannelsBottomSheet>(),
            get<UpdateSettingChannelsUseCase>(),
            get<INotificationPermissionRepository>(),
        )
    }

    // As a single, one repository exists for the app's life, so every use case reads and writes
    // the same memory source and keeps the remote source it received here.
    single { NotificationSettingsRepository(get<NotificationsMemoryDataSource>(), get<NotificationsRemoteDataSource>()) }
    // Declared single so anything else requesting the memory source gets the same instance the
    // repository holds.
    single { NotificationsMemoryDataSource() }

    // Factory scope builds a new wrapper on each resolution, using the ApolloClient.Builder found
    // in the Koin graph.
    factory { PlexusApolloClient(get<ApolloClient.Builder>()) }

    factory { GetAllSettingsWithChannelsUseCase(get<NotificationSettingsRepository>()) }
    factory { UpdateSettingChannelsUseCase(get<NotificationSettingsRepository>()) }
    // This gets a fresh GetAllSettingsWithChannelsUseCase, but both instances reach the same
    // singleton repository.
    factory { GetChannelStateUseCase(get<GetAllSettingsWithChannelsUseCase>()) }
    factory { InitNotificationsUseCase(get<NotificationSettingsRepository>()) }

    factory { NotificationsRemoteDataSource(get<PlexusApolloClient>(), get<ILoginEngine>()) }

    // Binding lets consumers request IRemoteConfigProvider; each request still creates a new
    // instance.
    factory { RemoteConfigProvider() }.bind(IRemoteConfigProvider::class)

    factory { NotificationSettingsNavContracts() }.bind(INotificationSettingsNavContracts::class)

    // Bound to ParserComponent so code that asks for that interface receives this parser.
    factory {
        NotificationSettingsParserComponent(get(), get())
    }.bind(ParserComponent::class)
}
