/*
 * Registers with Koin the objects the booking-details feature needs and wires them together.
 * Asking for the repository pulls in a response mapper plus the local and remote data sources. The
 * mapper is built from five section mappers, and the remote source uses the Retrofit service
 * defined at the end. Koin resolves each get when an instance is created, so the order of these
 * definitions does not matter, but every requested type must be registered in the running
 * container.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookingdetails.api.domain.repository.IBookingDetailsRepository
import com.draviria.android.feature.mmb.bookingdetails.impl.db.datasource.BookingDetailsLocalDataSource
import com.draviria.android.feature.mmb.bookingdetails.impl.domain.repository.BookingDetailsRepository
import com.draviria.android.feature.mmb.bookingdetails.impl.network.datasource.BookingDetailsRemoteDataSource
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.AdditionalServicesResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.BaggageResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.BookingDetailsResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.ItineraryDetailsResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.PassengerDetailsResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.RefundRequestOfferResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.StatusBannersResponseMapper
import com.draviria.android.feature.mmb.bookingdetails.impl.network.service.BookingDetailsService
import com.draviria.android.feature.mmb.database.bookingdetails.BookingDetailsDao
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.squareup.moshi.Moshi
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val mmbBookingDetailsModule: Module = module {

        // As a single, every repository instance shares this one local source and its DAO.
        single {
            BookingDetailsLocalDataSource(
                dispatchers = get<Dispatchers>(),
                dao = get<BookingDetailsDao>(),
                moshi = get<Moshi>()
            )
        }
        // Also a single, so one remote source, holding one service, is reused by every repository.
        single {
            BookingDetailsRemoteDataSource(
                dispatchers = get<Dispatchers>(),
                localeProvider = get<ILocaleProvider>(),
                loginEngine = get<ILoginEngine>(),
                requestService = get<BookingDetailsService>()
            )
        }

        // factory builds a fresh mapper tree on each request; this mapper only takes the section
        // mappers below as constructor arguments.
        factory {
            BookingDetailsResponseMapper(
                additionalServicesMapper = get<AdditionalServicesResponseMapper>(),
                passengerDetailsMapper = get<PassengerDetailsResponseMapper>(),
                itineraryDetailsMapper = get<ItineraryDetailsResponseMapper>(),
                refundRequestOfferMapper = get<RefundRequestOfferResponseMapper>(),
                statusBannersMapper = get<StatusBannersResponseMapper>()
            )
        }
        factory {
            AdditionalServicesResponseMapper()
        }
        factory {
            // The passenger mapper gets its own new BaggageResponseMapper each time it is created.
            PassengerDetailsResponseMapper(get<BaggageResponseMapper>())
        }

        factory {
            BaggageResponseMapper()
        }

        factory {
            ItineraryDetailsResponseMapper()
        }

        factory {
            RefundRequestOfferResponseMapper()
        }

        factory {
            StatusBannersResponseMapper()
        }

        // Each caller gets its own repository, but the data sources are singles, so all
        // repositories share them; bind lets callers request it as IBookingDetailsRepository.
        factory {
            BookingDetailsRepository(
                mapper = get<BookingDetailsResponseMapper>(),
                localDataSource = get<BookingDetailsLocalDataSource>(),
                remoteDataSource = get<BookingDetailsRemoteDataSource>()
            )
        } bind IBookingDetailsRepository::class

        // Retrofit service bound to the manage-my-booking base URL
        single {
            // Because this is a single, the base URL is set and create runs once, and later
            // requests for BookingDetailsService reuse that one instance.
            get<Retrofit.Builder>().baseUrl(get(BaseUrl.MANAGE_MY_BOOKING)).build()
                .create(BookingDetailsService::class.java)
        }
    }
