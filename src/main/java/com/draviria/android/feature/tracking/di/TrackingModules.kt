/*
 * Registers the tracking dependencies with Koin. EventSender, TrackingInvalidator, the loaded
 * Configuration and the two Room databases are singletons; EventSendersFactory, the DAOs and the
 * five senders are factories. Koin resolves each get() by the requested type, so constructor
 * arguments are matched by type, not by position.
 */
package com.draviria.android.feature.tracking.di

import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import android.content.Context
import androidx.room.Room
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.database.EventsDatabase
import com.draviria.android.feature.tracking.databaseclassic.ClassicEventsDatabase
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.tracking.sender.EventSendersFactory
import com.draviria.android.feature.tracking.sender.base.SenderType
import com.draviria.android.feature.tracking.sender.di.senderModule
import com.draviria.android.feature.tracking.sender.exponea.ExponeaEventSender
import com.draviria.android.feature.tracking.sender.facebook.FacebookEventSender
import com.draviria.android.feature.tracking.sender.firebase.FirebaseEventSender
import com.draviria.android.feature.tracking.sender.loglady.LogladyEventSender
import com.draviria.android.feature.tracking.sender.logmole.LogmoleEventSender
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * EventSender, the classic senders and the databases both kinds of senders store events in.
 */
val trackingModule = module {
    singleOf(::EventSender)
    // One for the app, so every collector hears each invalidation.
    singleOf(::TrackingInvalidator)
    factoryOf(::EventSendersFactory)

    // A release build turns off both the Exponea sandbox and debug mode, while every other build
    // type gets both; all sender types are enabled.
    single {
        val isReleaseBuild = get<BuildType>() == BuildType.RELEASE
        Configuration.loadConfiguration(
            context = get(),
            moshi = get(),
            enabledSenders = SenderType.entries,
            isSandboxExponea = !isReleaseBuild,
            isDebug = !isReleaseBuild,
        )
    }

    // There is one database per file, and the two names must stay distinct, or both builders would
    // open the same file.
    single { Room.databaseBuilder(get<Context>(), EventsDatabase::class.java, "events").build() }
    factory { get<EventsDatabase>().eventsDao() }
    single { Room.databaseBuilder(get<Context>(), ClassicEventsDatabase::class.java, "events_classic").build() }
    // Each DAO factory asks the single database every time, and the database returns its lazily
    // built instance, so every injection gets the same DAO.
    factory { get<ClassicEventsDatabase>().logladyEventsDao() }
    factory { get<ClassicEventsDatabase>().logmoleEventsDao() }

    factory {
        // The last argument is the app lifecycle taken from Dispatchers; the other six are
        // resolved by type from the loaded modules.
        LogladyEventSender(get(), get(), get(), get(), get(), get(), get<Dispatchers>().appLifecycleOwner.lifecycle)
    }
    factory {
        LogmoleEventSender(get(), get(), get(), get(), get(), get(), get<Dispatchers>().appLifecycleOwner.lifecycle)
    }
    factoryOf(::FirebaseEventSender)
    factoryOf(::FacebookEventSender)
    factoryOf(::ExponeaEventSender)
}

/**
 * The tracking modules App loads.
 */
val trackingModules: List<Module> = listOf(
    senderModule,
    trackingModule,
)
