/*
 * Registers the booking feature's Koin definitions: one shared BookingEngine also served as
 * IBookingStorage, and six use cases built fresh per lookup under their API interfaces.
 */
@file:JvmName("MmbBookingModuleKt")

package com.draviria.android.feature.mmb.booking.impl.di

import com.draviria.android.feature.mmb.booking.api.IBookingStorage
import com.draviria.android.feature.mmb.booking.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IDownloadSingleBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetLastPastBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IIsBookingEmptyUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.CanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.DownloadSingleBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetActiveBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetLastPastBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.IsBookingEmptyUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Takes effect only once loaded into Koin; constructor parameters below are resolved from the
 * container at creation, so each needs a definition in some loaded module.
 */
val mmbBookingModule: Module = module {
    // One BookingEngine per container; binds adds IBookingStorage to this same definition, so both
    // types return the same instance and state.
    singleOf(::BookingEngine) binds arrayOf(IBookingStorage::class)
    // factoryOf builds a new instance on every lookup; bind lets callers resolve it by its
    // interface as well as by concrete class.
    factoryOf(::GetActiveBookingUseCase) { bind<IGetActiveBookingUseCase>() }
    factoryOf(::IsBookingEmptyUseCase) { bind<IIsBookingEmptyUseCase>() }
    factoryOf(::GetBookingContactEmailUseCase) { bind<IGetBookingContactEmailUseCase>() }
    factoryOf(::CanUserAccessBookingUseCase) { bind<ICanUserAccessBookingUseCase>() }
    factoryOf(::GetLastPastBookingUseCase) { bind<IGetLastPastBookingUseCase>() }
    // Same factory pattern, so no instance is cached and nothing carries over between lookups.
    factoryOf(::DownloadSingleBookingUseCase) { bind<IDownloadSingleBookingUseCase>() }
}
