/*
 * Builds, for tests, the booking-details objects wired together the way the app wires them, with
 * every HTTP call made through the client from standInClient. bookingDetailsRepository puts
 * together a Retrofit service, a tree of response mappers, a local source over an in-memory DAO
 * and a remote source that reads the account from TestLoginEngine. detailUrl builds
 * ArgumentsToUrlUseCase from preferences, a currency answer and a marketing flow. Neither function
 * keeps state between calls, so each call returns new objects.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.TestDispatchers
import com.draviria.android.feature.mmb.TestLoginEngine
import com.draviria.android.feature.mmb.TestMmbPreferences
import com.draviria.android.feature.mmb.answering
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
import com.draviria.android.feature.mmb.database.bookingdetails.MemoryBookingDetailsDao
import com.draviria.android.feature.mmb.detail.impl.domain.ArgumentsToUrlUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit
import com.draviria.android.feature.mmb.standInClient

/** The booking details repository as the app builds it, its calls going to the stand-in server. */
internal fun bookingDetailsRepository(account: Account? = null): BookingDetailsRepository {
    // Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash is
    // required. The host is only reached through the OkHttp client from standInClient.
    val service = Retrofit.Builder()
        .baseUrl("https://booking-api.example/mmb/v1/")
        .client(standInClient())
        .build()
        .create(BookingDetailsService::class.java)
    // PassengerDetailsResponseMapper is built on top of BaggageResponseMapper. The local source
    // gets a new MemoryBookingDetailsDao on every call, so one repository never sees another's
    // cached details. The account, which may be null, is passed to TestLoginEngine unchanged. The
    // locale provider is built with answering and given the pair getLocationsApiLocale to en-GB.
    return BookingDetailsRepository(
        mapper = BookingDetailsResponseMapper(
            AdditionalServicesResponseMapper(),
            PassengerDetailsResponseMapper(BaggageResponseMapper()),
            ItineraryDetailsResponseMapper(),
            RefundRequestOfferResponseMapper(),
            StatusBannersResponseMapper(),
        ),
        localDataSource = BookingDetailsLocalDataSource(TestDispatchers, MemoryBookingDetailsDao(), Moshi.Builder().build()),
        remoteDataSource = BookingDetailsRemoteDataSource(
            TestDispatchers,
            answering<ILocaleProvider>("getLocationsApiLocale" to "en-GB"),
            TestLoginEngine(account),
            service,
        ),
    )
}

/** The detail page's address as the detail screen builds it, with EUR selected. */
internal fun detailUrl(
    preferences: TestMmbPreferences = TestMmbPreferences(),
    marketing: MarketingParameters = MarketingParameters(),
) = ArgumentsToUrlUseCase(
    preferences,
    answering<ICurrencyHelper>("getSelectedCurrencyCode" to "EUR"),
    answering<IAttributionEngine>("getMarketingParameters" to MutableStateFlow(marketing)),
)
