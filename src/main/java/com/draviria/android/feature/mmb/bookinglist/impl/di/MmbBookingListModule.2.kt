package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetLastPastBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.deeplink.AccountParserComponent
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.CanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetActiveBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetLastPastBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BannerVisualFactory
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Booking List Module
 *
 * This module sets up the dependency injection for the Booking List feature.
 */
val mmbBookingListModule = module {

    // --- Visuals ---
    factoryOf(::BannerVisualFactory)

    // --- Mappers ---
    factoryOf(::SingleBookingResponseMapper)
    // Mappers are factories, so each injection gets its own instance and no state is shared
    // between consumers.
    factoryOf(::BookingMapper)
    // Registration order here has no effect; Koin resolves these mappers when they are requested.
    factoryOf(::BookingResponseMapper)

    // --- Active Booking ---
    factoryOf(::GetActiveBookingUseCase) { bind<IGetActiveBookingUseCase>() }

    // --- Booking Access Guard ---
    factoryOf(::CanUserAccessBookingUseCase) { bind<ICanUserAccessBookingUseCase>() }

    // --- Booking Contact ---
    factoryOf(::GetBookingContactEmailUseCase) { bind<IGetBookingContactEmailUseCase>() }

    // --- Last Past Booking ---
    factoryOf(::GetLastPastBookingUseCase) { bind<IGetLastPastBookingUseCase>() }

    // --- Repository ---
    singleOf(::BookingListRepository) { bind<IAccountStateListener>() }

    // --- Deeplink ---
    factory {
        // The Class<*> is looked up by the "rootActivityClass" qualifier, so a definition with
        // that exact name and type must be in a loaded module. Without it, Koin throws when this
        // factory runs, not at startup. A new AccountParserComponent is built on every request.
        AccountParserComponent(get<Class<*>>(named("rootActivityClass")))
    }
}
