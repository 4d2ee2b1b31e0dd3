/*
 * Registers nine tracking collectors with Koin as singletons, each also bound to
 * ITrackingCollector so that code asking Koin for every ITrackingCollector receives all nine.
 * singleOf builds each one through its constructor reference, so Koin fills every constructor
 * parameter from other loaded definitions when the instance is first requested.
 */
package com.draviria.android.app.main.core.tracking.di

import com.draviria.android.app.main.core.tracking.collector.AccountTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.AttributionTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.BookingTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.LocaleTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.NetworkTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.PermissionTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.RemoteConfigTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.StaticTrackingCollector
import com.draviria.android.app.main.core.tracking.collector.UserTrackingCollector
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val appTrackingModule = module {
    // bind adds ITrackingCollector as a secondary type, and the collector stays resolvable by its
    // own class as well.
    singleOf(::AccountTrackingCollector) bind ITrackingCollector::class
    singleOf(::AttributionTrackingCollector) bind ITrackingCollector::class
    singleOf(::BookingTrackingCollector) bind ITrackingCollector::class
    singleOf(::LocaleTrackingCollector) bind ITrackingCollector::class
    // binds registers this one singleton under both interfaces, so a ForegroundPrerequisite lookup
    // and the collector list get the same NetworkTrackingCollector object.
    singleOf(::NetworkTrackingCollector) binds arrayOf(
        ITrackingCollector::class,
        ForegroundPrerequisite::class,
    )
    singleOf(::PermissionTrackingCollector) bind ITrackingCollector::class
    singleOf(::RemoteConfigTrackingCollector) bind ITrackingCollector::class
    singleOf(::StaticTrackingCollector) bind ITrackingCollector::class
    singleOf(::UserTrackingCollector) bind ITrackingCollector::class
}
