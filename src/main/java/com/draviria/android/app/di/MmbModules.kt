package com.draviria.android.app.di

import com.draviria.android.feature.mmb.base.impl.di.mmbBaseModule
import com.draviria.android.feature.mmb.booking.impl.di.mmbBookingModule
import com.draviria.android.feature.mmb.bookingdetail.impl.di.mmbBookingDetailModule
import com.draviria.android.feature.mmb.bookingdetails.impl.di.mmbBookingDetailsModule
import com.draviria.android.feature.mmb.bookinglist.impl.di.mmbBookingListModule
import com.draviria.android.feature.mmb.database.di.mmbDatabaseModule
import com.draviria.android.feature.mmb.deeplink.impl.di.mmbDeeplinkModule
import com.draviria.android.feature.mmb.detail.impl.di.mmbDetailModule
import com.draviria.android.feature.mmb.tracking.di.mmbTrackingModule
import com.draviria.android.feature.mmb.webview.impl.di.mmbWebViewModule
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import com.draviria.android.feature.profile.impl.domain.usecase.SignOutUserUseCase
import com.draviria.android.helpdesk.module.helpdeskModule as oldHelpdeskModule
import com.draviria.android.managemybooking.module.manageMyBookingModule
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * If two of these modules bind the same type, Koin keeps the later one by default. With overriding
 * disabled, startup fails instead.
 */
val mmbModules: List<Module> = listOf(
    mmbBaseModule,
    mmbBookingModule,
    mmbBookingDetailModule,
    mmbBookingDetailsModule,
    mmbBookingListModule,
    mmbDatabaseModule,
    mmbDeeplinkModule,
    mmbDetailModule,
    mmbTrackingModule,
    mmbWebViewModule,
    // The booking list's remote data source (built at start) signs out a refused guest; the
    // binding repeats profileModule's one.
    module { factoryOf(::SignOutUserUseCase) { bind<ISignOutUserUseCase>() } },
    // The old manage-my-booking screens and the old helpdesk messages screen (NavigationHelper and the old tab host
    // start them): their view models, engines, trackers and factories; no other module registered them.
    manageMyBookingModule,
    oldHelpdeskModule,
)
