/*
 * Registers the notification feature's Koin bindings. Use cases are exposed to other features
 * through their api interfaces, and the repositories, data sources, storage with its migration,
 * and event tracking sit beneath them. A notification state listener is published as a
 * ForegroundPrerequisite, wired from the process lifecycle and from the repository and tracker
 * defined here. factory entries build a new instance on every resolution. single entries build one
 * instance that every consumer shares.
 */
package com.draviria.android.feature.notification.impl.di

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationReceptionUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IShowNotificationUseCase
import com.draviria.android.feature.notification.impl.domain.NotificationPermissionRepository
import com.draviria.android.feature.notification.impl.domain.NotificationRepository
import com.draviria.android.feature.notification.impl.domain.NotificationStateListener
import com.draviria.android.feature.notification.impl.domain.tracking.NotificationEventFactory
import com.draviria.android.feature.notification.impl.domain.tracking.NotificationEventTracker
import com.draviria.android.feature.notification.impl.domain.usecase.BuildNotificationUseCase
import com.draviria.android.feature.notification.impl.domain.usecase.CancelNotificationsUseCase
import com.draviria.android.feature.notification.impl.domain.usecase.ResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.notification.impl.domain.usecase.ResolveNotificationReceptionUseCase
import com.draviria.android.feature.notification.impl.domain.usecase.ResolveNotificationsEnabledUseCase
import com.draviria.android.feature.notification.impl.domain.usecase.ShowNotificationUseCase
import com.draviria.android.feature.notification.impl.storage.DataStoreMapper
import com.draviria.android.feature.notification.impl.storage.DataStoreProvider
import com.draviria.android.feature.notification.impl.storage.NotificationLocalDataSource
import com.draviria.android.feature.notification.impl.storage.NotificationSystemDataSource
import com.draviria.android.feature.notification.impl.storage.migration.InitialMigration
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val notificationModule = module {

    // Registered only under ForegroundPrerequisite, so it cannot be resolved by its own class. The
    // lifecycle is read from ProcessLifecycleOwner when this single is first resolved, not
    // injected from the graph.
    single<ForegroundPrerequisite> {
        NotificationStateListener(
            lifecycle = ProcessLifecycleOwner.get().lifecycle,
            scope = get<CoroutineScope>(),
            dispatchers = get<Dispatchers>(),
            notificationManagerCompat = get<NotificationManagerCompat>(),
            notificationRepository = get<NotificationRepository>(),
            tracker = get<NotificationEventTracker>(),
        )
    }

    // No bind is declared, so this use case resolves only by its concrete class.
    factoryOf(::BuildNotificationUseCase)
    factoryOf(::ShowNotificationUseCase) {
        bind<IShowNotificationUseCase>()
    }
    factoryOf(::CancelNotificationsUseCase) { bind<ICancelNotificationsUseCase>() }
    factoryOf(::ResolveNotificationsEnabledUseCase) { bind<IResolveNotificationsEnabledUseCase>() }
    factoryOf(::ResolveNotificationReceptionUseCase) { bind<IResolveNotificationReceptionUseCase>() }
    factoryOf(::ResolveChannelsTrackingDataUseCase) { bind<IResolveChannelsTrackingDataUseCase>() }

    // A single with no bind, so the listener's get<NotificationRepository>() returns this shared
    // instance.
    singleOf(::NotificationRepository)
    // One permission repository, shared by everything that resolves it through the interface.
    singleOf(::NotificationPermissionRepository) { bind<INotificationPermissionRepository>() }
    factoryOf(::NotificationSystemDataSource)
    factoryOf(::NotificationLocalDataSource)
    // A single, so every consumer resolves the same provider instance.
    singleOf(::DataStoreProvider)
    factoryOf(::DataStoreMapper)

    // SharedPreferences is passed as a lambda, so it is resolved only when the migration invokes
    // it, not when the migration is built.
    factory {
        InitialMigration(
            mapper = get<DataStoreMapper>(),
            sharedPreferences = { get<SharedPreferences>() },
        )
    }

    // As a factory, the singleton listener keeps the tracker it got at creation, and every other
    // resolution gets a new tracker.
    factoryOf(::NotificationEventTracker)
    factoryOf(::NotificationEventFactory)
}
