/*
 * Registers the booking detail feature's objects with Koin: one repository and one local and one
 * remote data source as eager singletons, and the mappers and factories as per-request factories.
 * Koin fills each constructor by resolving its parameters from the loaded modules, so a mapper
 * becomes available to the repository or to another mapper simply by being listed here. Three
 * mappers are also bound to interfaces from the api package, so code outside the impl package can
 * resolve them without seeing the concrete classes.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.api.IBookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IBookingCommonMapper
import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IIsBlockedMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.BookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.impl.db.MmbBookingDetailLocalDataSource
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.BookingCommonMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.DescriptionMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.ItineraryMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.PassengerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.AdditionalBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BagMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BookingDetailMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BookingExtendedMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.CheckInMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.EmergencyBannerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.FareTypeMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.FlagsMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.InvoicesMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.IsBlockedMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RealmServiceCategoryMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RefundApplicationMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RefundsMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ScheduleChangeMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicePackageRulesetMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicesMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.StatusBannerMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.CheckInStatusFactory
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.PassFactory
import com.draviria.android.feature.mmb.bookingdetail.impl.network.MmbBookingDetailRemoteDataSource
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val mmbBookingDetailModule = module {
    // These three singletons are built as soon as Koin starts, not on first use. A constructor
    // dependency missing from the loaded modules therefore fails at app start, and their
    // construction cost is paid during startup.
    // One repository instance is shared for the Koin lifetime, and consumers resolve it through
    // the interface.
    singleOf(::BookingDetailRepository) {
        createdAtStart()
    } bind IBookingDetailRepository::class

    singleOf(::MmbBookingDetailLocalDataSource) {
        createdAtStart()
        // Runs inside this definition's options block, with the definition as receiver, right
        // after createdAtStart is set.
        MmbBookingDetailLocalDataSourceBinding()
    }

    singleOf(::MmbBookingDetailRemoteDataSource) {
        createdAtStart()
        // Runs in the remote data source's own options block, in the same position as the local
        // binding call above.
        MmbBookingDetailRemoteDataSourceBinding()
    }

    // Each factoryOf entry builds a new instance every time it is resolved. A mapper injected into
    // a singleton therefore lives as long as that singleton, while every other consumer gets its
    // own copy. An entry without bind is reachable only by its concrete class, so asking for a
    // supertype it does not declare fails at resolution.
    factoryOf(::AdditionalBookingMapper)
    factoryOf(::BagMapper)
    // With bind, the same factory answers requests for both BookingCommonMapper and
    // IBookingCommonMapper, and each request still yields a fresh instance.
    factoryOf(::BookingCommonMapper) bind IBookingCommonMapper::class
    factoryOf(::BookingDetailMapper) bind IBookingMapper::class
    factoryOf(::BookingExtendedMapper)
    factoryOf(::CheckInMapper)
    factoryOf(::DescriptionMapper)
    factoryOf(::EmergencyBannerMapper)
    factoryOf(::FareTypeMapper)
    factoryOf(::FlagsMapper)
    // As with the two bound mappers above, a request for IIsBlockedMapper yields a new
    // IsBlockedMapper each time.
    factoryOf(::IsBlockedMapper) bind IIsBlockedMapper::class
    factoryOf(::InvoicesMapper)
    factoryOf(::ItineraryMapper)
    factoryOf(::PassengerMapper)
    factoryOf(::RefundsMapper)
    factoryOf(::RealmServiceCategoryMapper)
    factoryOf(::RefundApplicationMapper)
    factoryOf(::ScheduleChangeMapper)
    factoryOf(::ServicesMapper)
    factoryOf(::ServicePackageRulesetMapper)
    factoryOf(::StatusBannerMapper)

    // These are registered the same way as the unbound mappers: a fresh instance per resolution,
    // reachable only by concrete class.
    factoryOf(::CheckInStatusFactory)
    factoryOf(::PassFactory)
}
