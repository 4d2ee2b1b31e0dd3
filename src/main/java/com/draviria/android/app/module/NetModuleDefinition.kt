/*
 * Declares the network layer as a Koin module. It registers named base URLs, some with a block
 * that overrides connect, read and write timeouts, then singletons for the Retrofit converter
 * factory and the OkHttp cache, then one client per Timeout value, a response-mocking interceptor,
 * and request services. Each requestService call pairs a service type with one Timeout and one
 * BaseUrl. A type listed twice differs by timeout, or by the extra SandboxLabel argument, so each
 * pairing is declared separately. Koin singles are lazy by default, so declaration order here does
 * not decide creation order.
 */
package com.draviria.android.app.module

import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.helpdesk.network.service.GraphQLHelpdeskRequestService
import com.draviria.android.hotels.domain.service.HotelsService
import com.draviria.android.loyalty.network.service.GraphQLLoyaltyRequestService
import com.draviria.android.managemybooking.network.service.LoungesRequestService
import com.draviria.android.managemybooking.network.service.TransportRequestService
import com.draviria.android.messages.service.ChirpRequestService
import com.draviria.android.messages.service.MessagesRequestService
import com.draviria.android.messaging.service.MessagingRequestService
import com.draviria.android.payment.repository.network.CreditsRequestService
import com.draviria.android.payment.repository.network.PaymentCardTokenizationService
import com.draviria.android.payment.repository.network.PaymentStatusRequestService
import com.draviria.android.payment.repository.network.PromoCodesRequestService
import com.draviria.android.search.cars.network.CarsRequestService
import com.draviria.android.search.cars.network.RentalCarsRequestService
import com.draviria.android.search.hotel.network.HotelsRequestService
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.rooms.network.GraphQLRoomsRequestService
import com.draviria.android.search.travelform.network.GraphQLSearchRequestService
import com.draviria.android.search.watchdog.network.WatchdogsRequestService
import com.evtevia.skypicker.network.interceptor.ResponseMockingInterceptor
import com.evtevia.skypicker.network.service.AmenitiesRequestService
import com.evtevia.skypicker.network.service.BookingReservationRequestService
import com.evtevia.skypicker.network.service.BookingsAncillariesRequestService
import com.evtevia.skypicker.network.service.BookingsRequestService
import com.evtevia.skypicker.network.service.ExploreAirportRequestService
import com.evtevia.skypicker.network.service.GeocodingRequestService
import com.evtevia.skypicker.network.service.LocationRequestService
import com.evtevia.skypicker.network.service.LoginRequestService
import com.evtevia.skypicker.network.service.MamboRequestService
import com.evtevia.skypicker.network.service.init.CarriersRequestService
import com.evtevia.skypicker.network.service.init.PlacesRequestService
import com.evtevia.skypicker.network.service.init.RatesRequestService
import com.evtevia.skypicker.network.service.referfriend.ReferFriendRequestService

import okhttp3.Cache

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

import retrofit2.Converter

/**
 * A lambda with a Module receiver, which is the same shape Koin's module builder accepts. The
 * caller applies it inside a module definition, and every helper call below runs against that
 * receiver.
 */
val netModule: Module.() -> Unit = {

    baseUrl(BaseUrl.API, "https://api.travel.example/") {
        // Timeouts are overridden only when BuildConfig.HOME_PROJECT is true. Otherwise the block
        // assigns nothing, and API keeps whatever values baseUrl starts it with.
        if (BuildConfig.HOME_PROJECT) {
            // All three timeouts get the same value, so a slow connect, read or write is tolerated
            // equally.
            connectTimeout = 740L
            readTimeout = 740L
            writeTimeout = 740L
        }
    }

    baseUrl(BaseUrl.AUTH, "https://auth.travel.example/v1/")

    baseUrl(BaseUrl.BOOKING, "https://booking-api.travel.example/api/v0.1/") {
        // BOOKING, BOOKING_ANCILLARIES, BOOKING_USERS, PRE_BOOKING, PROMO_CODES and
        // MANAGE_MY_BOOKING share one host but are separate entries. Tuning this block leaves the
        // others unchanged.
        connectTimeout = 10L
        readTimeout = 10L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.BOOKING_ANCILLARIES, "https://booking-api.travel.example/") {
        // Uses the same values as BOOKING but is set on its own. Keep the two in step by hand if
        // they must match.
        connectTimeout = 10L
        readTimeout = 10L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.BOOKING_USERS, "https://booking-api.travel.example/api/v0.1/users/")

    baseUrl(BaseUrl.PRE_BOOKING, "https://booking-api.travel.example/")

    baseUrl(BaseUrl.CARD_TOKENIZATION, "https://fe.payments-prod.example/") {
        // The read timeout is twice the connect and write timeouts, for example 20 against 10, so
        // the response gets longer than the connection or upload.
        connectTimeout = 10L
        readTimeout = 20L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.CARD_TOKENIZATION_SANDBOX, "https://fe.payments-dev.example/") {
        // Mirrors the production tokenization values. The sandbox registration below should see
        // the same timing as CARD_TOKENIZATION.
        connectTimeout = 10L
        readTimeout = 20L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.CARRIERS, "https://carriers.internal.example/")

    baseUrl(BaseUrl.CARS, "https://car-rentals-api.travel.example/")

    baseUrl(BaseUrl.CHIRP, "https://chirp.travel.example/")

    baseUrl(BaseUrl.EXPLORE_AIRPORT, "https://airport-details-api.travel.example/") {
        // Only connect, read and write are set here. Which client ExploreAirportRequestService
        // actually uses comes from its Timeout.LONG argument further down.
        connectTimeout = 10L
        readTimeout = 10L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.GEO_IP, "https://geoip-api.travel.example/")

    baseUrl(BaseUrl.GOOGLE_MAPS, "https://maps.googleapis.com/")

    baseUrl(BaseUrl.GRAPHQL, "https://graphql.travel.example/")

    baseUrl(BaseUrl.HOTELS, "https://hotels-api.travel.example/api/")

    baseUrl(BaseUrl.LAUNCHPAD, "https://finance-launchpad.travel.example/") {
        // Same shape as the card tokenization entries: 10 to connect, 20 to read, 10 to write.
        connectTimeout = 10L
        readTimeout = 20L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.LOUNGES, "https://lounges-api.travel.example/")

    baseUrl(BaseUrl.MANAGE_MY_BOOKING, "https://booking-api.travel.example/mmb/v1/") {
        // Unlike the other overrides, connect is raised to match read at 20, while write stays at
        // 10.
        connectTimeout = 20L
        readTimeout = 20L
        writeTimeout = 10L
    }

    baseUrl(BaseUrl.PLEXUS, "https://plexus-prod.travel.example")

    baseUrl(BaseUrl.PLEXUS_SANDBOX, "https://plexus-sandbox.travel.example")

    baseUrl(BaseUrl.PRICE_ALERTS, "https://r-price-alerts.travel.example/price-alerts/")

    baseUrl(BaseUrl.PROMO_CODES, "https://booking-api.travel.example/api/v0.1/promocodes/")

    baseUrl(BaseUrl.REFERRALS, "https://booking-api.travel.example/mmb/v1/referrals/")

    baseUrl(BaseUrl.RENTRAL_CARS, "https://www.rentalcars.com/")

    baseUrl(BaseUrl.TRANSPORTATION, "https://transportation-api.travel.example/")

    baseUrl(BaseUrl.UMBRELLA, "https://api.travel.example/umbrella/")

    baseUrl(BaseUrl.UMBRELLA_V2, "https://api.travel.example/umbrella/v2/")

    baseUrl(BaseUrl.AIRLINE_TERMS, "https://static-data.travel.example/")

    single<Converter.Factory> {
        // Built once per Koin container and shared by every resolution of Converter.Factory.
        NetSetup.setupConverterFactory()
    }

    single<Cache> {
        // androidContext() throws if Koin was started without an Android context. Resolving the
        // cache therefore needs that context registered first.
        NetSetup.setupCache(androidContext())
    }

    client(Timeout.SHORT)
    client(Timeout.NORMAL)
    client(Timeout.LONGER)
    client(Timeout.LONG)
    client(Timeout.EXTRA_LONG)
    client(Timeout.ULTRA_LONG)

    single<ResponseMockingInterceptor> {
        // The mock loader is prepared only when both conditions hold, a debug build and the LOCAL
        // environment. Every other build takes the else branch.
        if (BuildConfig.DEBUG && BuildConfig.ENVIRONMENT == Environment.LOCAL) {
            // The loader is told whether instrumentation tests are running through
            // BuildConfig.INSTRUMENTAL_TEST.
            NetSetup.prepareMockInterceptor(
                context = androidContext(),
                isInstrumentalTests = BuildConfig.INSTRUMENTAL_TEST
            )
        } else ResponseMockingInterceptor(    // Placeholder when interceptor is not needed
            context = androidContext(),
            responseLoader = null
        )
    }

    requestService<AmenitiesRequestService>(Timeout.NORMAL, BaseUrl.UMBRELLA)
    requestService<BookingsAncillariesRequestService>(Timeout.NORMAL, BaseUrl.BOOKING_ANCILLARIES)
    requestService<BookingReservationRequestService>(Timeout.LONG, BaseUrl.BOOKING)
    requestService<BookingReservationRequestService>(Timeout.ULTRA_LONG, BaseUrl.BOOKING)
    requestService<BookingsRequestService>(Timeout.NORMAL, BaseUrl.BOOKING)
    requestService<CarriersRequestService>(Timeout.LONG, BaseUrl.CARRIERS)
    requestService<CarsRequestService>(Timeout.NORMAL, BaseUrl.CARS)
    requestService<CreditsRequestService>(Timeout.NORMAL, BaseUrl.BOOKING_USERS)
    requestService<ExploreAirportRequestService>(Timeout.LONG, BaseUrl.EXPLORE_AIRPORT)
    requestService<GeocodingRequestService>(Timeout.NORMAL, BaseUrl.GOOGLE_MAPS)
    requestService<GraphQLAccountRequestService>(Timeout.NORMAL, BaseUrl.PLEXUS)
    requestService<GraphQLHelpdeskRequestService>(Timeout.NORMAL, BaseUrl.GRAPHQL)
    requestService<GraphQLRoomsRequestService>(Timeout.EXTRA_LONG, BaseUrl.GRAPHQL)
    requestService<GraphQLSearchRequestService>(Timeout.EXTRA_LONG, BaseUrl.UMBRELLA)
    requestService<GraphQLUmbrellaV2Service>(Timeout.EXTRA_LONG, BaseUrl.UMBRELLA_V2)
    requestService<GraphQLLoyaltyRequestService>(Timeout.NORMAL, BaseUrl.PLEXUS)
    requestService<GraphQLLoyaltyRequestService>(Timeout.NORMAL, BaseUrl.PLEXUS_SANDBOX, SandboxLabel)
    requestService<HotelsRequestService>(Timeout.NORMAL, BaseUrl.HOTELS)
    requestService<HotelsService>(Timeout.NORMAL, BaseUrl.GRAPHQL)
    requestService<LocationRequestService>(Timeout.NORMAL, BaseUrl.GEO_IP)
    requestService<LoginRequestService>(Timeout.NORMAL, BaseUrl.AUTH)
    requestService<LoungesRequestService>(Timeout.NORMAL, BaseUrl.LOUNGES)
    requestService<MamboRequestService>(Timeout.NORMAL, BaseUrl.MANAGE_MY_BOOKING)
    requestService<ChirpRequestService>(Timeout.NORMAL, BaseUrl.CHIRP)
    requestService<MessagesRequestService>(Timeout.NORMAL, BaseUrl.CHIRP)
    requestService<MessagingRequestService>(Timeout.NORMAL, BaseUrl.CHIRP)
    requestService<PaymentCardTokenizationService>(Timeout.LONG, BaseUrl.CARD_TOKENIZATION)
    requestService<PaymentCardTokenizationService>(Timeout.LONG, BaseUrl.CARD_TOKENIZATION_SANDBOX, SandboxLabel)
    requestService<PaymentStatusRequestService>(Timeout.NORMAL, BaseUrl.BOOKING)
    requestService<PlacesRequestService>(Timeout.LONG, BaseUrl.API)
    requestService<PromoCodesRequestService>(Timeout.NORMAL, BaseUrl.PROMO_CODES)
    requestService<RatesRequestService>(Timeout.LONG, BaseUrl.API)
    requestService<ReferFriendRequestService>(Timeout.NORMAL, BaseUrl.REFERRALS)
    requestService<RentalCarsRequestService>(Timeout.LONG, BaseUrl.RENTRAL_CARS)
    requestService<TransportRequestService>(Timeout.NORMAL, BaseUrl.TRANSPORTATION)
    requestService<WatchdogsRequestService>(Timeout.LONG, BaseUrl.PRICE_ALERTS)
}
