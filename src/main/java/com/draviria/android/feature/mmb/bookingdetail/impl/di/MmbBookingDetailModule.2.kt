package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.api.IBookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.impl.BookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.BookingCommonMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.DescriptionMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.ItineraryMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.PassengerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BagMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BookingDetailMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BookingExtendedMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.CheckInMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.EmergencyBannerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.FareTypeMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.FlagsMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.InvoicesMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.IsBlockedMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RefundApplicationMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RefundsMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ScheduleChangeMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicesMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.StatusBannerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.CheckInStatusFactory
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.PassFactory
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val mmbBookingDetailModule = module {
    // One repository instance is shared for the Koin lifetime, and consumers resolve it through
    // the interface.
    singleOf(::BookingDetailRepository) { bind<IBookingDetailRepository>() }

    factory {
        // Resolved in this order, then passed in constructor order
        val commonMapper: BookingCommonMapper = get()
        // Each get() resolves by the declared type of its val, so the reordering happens only in
        // the constructor call below.
        val extendedMapper: BookingExtendedMapper = get()
        val checkInMapper: CheckInMapper = get()
        BookingDetailMapper(commonMapper, checkInMapper, extendedMapper)
    }
    // Each get() takes its type from the matching constructor parameter. A parameter with no
    // definition in any loaded module fails only at runtime, when this mapper is first requested.
    factory { BookingExtendedMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CheckInMapper(get(), get(), get()) }
    // Factories build a new mapper on every injection, so no instance is shared between consumers.
    factory { DescriptionMapper() }
    factory { StatusBannerMapper() }
    factory { EmergencyBannerMapper() }
    factory { FareTypeMapper() }
    factory { FlagsMapper(get()) }
    factory { IsBlockedMapper() }
    factory { InvoicesMapper() }
    factory { ItineraryMapper() }
    factory { PassengerMapper() }
    factory { RefundsMapper(get()) }

    // factoryOf resolves every constructor parameter automatically, so these need no get() updates
    // when parameters change.
    factoryOf(::ScheduleChangeMapper)
    factoryOf(::RefundApplicationMapper)
    factoryOf(::ServicesMapper)
    factoryOf(::CheckInStatusFactory)
    factoryOf(::BagMapper)
    factoryOf(::PassFactory)
}
