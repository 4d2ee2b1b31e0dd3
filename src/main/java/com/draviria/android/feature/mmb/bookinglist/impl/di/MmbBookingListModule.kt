/*
 * Registers the booking list feature's Koin definitions: one view model and factories for visual
 * builders, use cases, mappers, data sources, the client, navigation and tracking. It also
 * registers two singletons, the repository and the measure log. The constructor-reference helpers
 * resolve each constructor parameter from the graph only when an instance is requested. That means
 * declaration order inside the block does not matter, but every parameter type must be defined in
 * some loaded module or resolution throws. Interface bindings let other code depend on the api
 * types while receiving these implementations.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetLastPastBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.mmb.bookinglist.impl.db.datasource.BookingListLocalDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.deeplink.AccountParserComponent
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventFactory
import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventTracker
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.CanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetActiveBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.domain.usecase.GetLastPastBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.RefreshBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.navigation.BookingListNavContracts
import com.draviria.android.feature.mmb.bookinglist.impl.network.BookingListRemoteDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.network.PlexusApolloClient
import com.draviria.android.feature.mmb.bookinglist.impl.network.SingleBookingRequestService
import com.draviria.android.feature.mmb.bookinglist.impl.perf.BookingListMeasureLog
import com.draviria.android.feature.mmb.bookinglist.impl.ui.BookingListViewModel
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BannerVisualFactory
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BookingVisualFactory
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetBannerVisualUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetSortedBookingListsVisualsUseCase
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.requestService
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.module.dsl.bind as bindOption

/**
 * Booking List Module
 *
 * This module sets up the dependency injection for the Booking List feature.
 *
 * Factory entries create a new instance on every resolution, so those classes must not rely on
 * keeping state between injections.
 */
internal val mmbBookingListModule = module {
    // viewModelOf ties each instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes while the factories it pulls in are built fresh for it.
    viewModelOf(::BookingListViewModel)

    // These visual builders and sorting or state use cases carry no binding, so they can be
    // resolved only by their concrete class type.
    factoryOf(::BannerVisualFactory)
    factoryOf(::BookingVisualFactory)
    factoryOf(::GetBannerVisualUseCase)
    factoryOf(::GetSortedBookingListsVisualsUseCase)
    factoryOf(::GetSortedBookingListsUseCase)
    factoryOf(::GetBookingListDataStateUseCase)

    // The infix bind adds the interface as a secondary type of the same definition, so a request
    // for either the interface or the class runs this factory and yields a new instance.
    factoryOf(::RefreshBookingListUseCase) bind IRefreshBookingListUseCase::class
    factoryOf(::GetBookingUseCase) bind IGetBookingUseCase::class
    factoryOf(::GetBookingListUseCase) bind IGetBookingListUseCase::class

    // The configuration-block form with bindOption adds the secondary type just as the infix bind
    // above does. These four implementations come from the mmb.booking.impl package yet are
    // registered in this module.
    factoryOf(::GetActiveBookingUseCase) { bindOption<IGetActiveBookingUseCase>() }
    factoryOf(::CanUserAccessBookingUseCase) { bindOption<ICanUserAccessBookingUseCase>() }
    factoryOf(::GetBookingContactEmailUseCase) { bindOption<IGetBookingContactEmailUseCase>() }
    factoryOf(::GetLastPastBookingUseCase) { bindOption<IGetLastPastBookingUseCase>() }

    factoryOf(::SingleBookingResponseMapper)
    factoryOf(::BookingMapper)
    factoryOf(::BookingResponseMapper)

    // One shared instance, built when Koin creates eager instances at start rather than on first
    // use, so a constructor failure surfaces at startup. The bind exposes that same object as
    // IAccountStateListener, so code resolving the listener and code resolving the repository hold
    // one instance and see the same state.
    singleOf(::BookingListRepository) { createdAtStart() } bind IAccountStateListener::class

    // As factories, each dependent that receives one gets its own instance, while a single that
    // takes one keeps that instance for its whole life.
    factoryOf(::BookingListLocalDataSource)
    factoryOf(::BookingListRemoteDataSource)
    factoryOf(::PlexusApolloClient)

    // Callers resolving IBookingListNavContracts get a new BookingListNavContracts on each
    // request.
    factoryOf(::BookingListNavContracts) bind IBookingListNavContracts::class

    // Each consumer that injects the tracker or the event factory receives its own new instance.
    factoryOf(::BookingListEventTracker)
    factoryOf(::BookingListEventFactory)

    // A plain factory lambda is used because the constructor takes no arguments; the bind makes it
    // resolvable as ParserComponent.
    // The Class<*> is looked up by the "rootActivityClass" qualifier, so a definition with
    // that exact name and type must be in a loaded module. Without it, Koin throws when this
    // factory runs, not at startup. A new AccountParserComponent is built on every request.
    factory { AccountParserComponent(get(named("rootActivityClass"))) } bind ParserComponent::class

    // A single without createdAtStart, so it is built on first request and then shared by
    // everything that injects it afterwards.
    singleOf(::BookingListMeasureLog)
    // Registers SingleBookingRequestService through the shared network helper, passing
    // BaseUrl.BOOKING as its base URL.
    requestService<SingleBookingRequestService>(BaseUrl.BOOKING)
}
