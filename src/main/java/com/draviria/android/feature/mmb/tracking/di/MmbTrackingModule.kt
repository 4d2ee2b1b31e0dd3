/*
 * Registers the login offer and tickets tracking classes with Koin as factories, so every
 * injection builds a new instance. Constructor parameters, such as the tracker's factory and event
 * sender, are resolved from the graph.
 */
package com.draviria.android.feature.mmb.tracking.di

import com.draviria.android.feature.mmb.tracking.event.loginoffer.ManageMyBookingLoginOfferEventFactory
import com.draviria.android.feature.mmb.tracking.event.loginoffer.ManageMyBookingLoginOfferEventTracker
import com.draviria.android.feature.mmb.tracking.event.tickets.TicketsEventFactory
import com.draviria.android.feature.mmb.tracking.event.tickets.TicketsEventTracker
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

internal val mmbTrackingModule = module {
    factoryOf(::ManageMyBookingLoginOfferEventTracker)

    factoryOf(::ManageMyBookingLoginOfferEventFactory)

    factoryOf(::TicketsEventTracker)

    factoryOf(::TicketsEventFactory)
}
