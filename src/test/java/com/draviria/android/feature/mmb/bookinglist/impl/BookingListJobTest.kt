/*
 * Tests the bookings-list download from server to sorted list. download builds a Retrofit service
 * and an Apollo client over one standInClient and passes them to BookingListRemoteDataSource. It
 * stores the result in an in-memory local source, and GetSortedBookingListsUseCase reads that
 * source's flow. The server's sessions map links a token to an email, so the user tests seed it
 * before downloading. A counter records each sign-out the remote source asks for.
 */
package com.draviria.android.feature.mmb.bookinglist.impl

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.mmb.TestDispatchers
import com.draviria.android.feature.mmb.TestLoginEngine
import com.draviria.android.feature.mmb.TestMmbPreferences
import com.draviria.android.feature.mmb.standInClient
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.db.datasource.BookingListLocalDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.network.BookingListRemoteDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.network.PlexusApolloClient
import com.draviria.android.feature.mmb.bookinglist.impl.network.SingleBookingRequestService
import com.draviria.android.feature.mmb.database.booking.MemoryBookingsDao
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import com.draviria.android.shared.serialization.moshi.adapter.JodaDateTimeAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer

/** The bookings list job: the signed-in account's bookings come from the server, sorted. */
class BookingListJobTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server and
     * its own seeded sessions. tearDown stops the server after each test.
     */
    private val server = StandInServer().startForApp()
    /**
     * Counts calls to ISignOutUserUseCase. It starts at 0, and each call adds 1.
     */
    private val signOuts = MutableStateFlow(0)

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * This store lives as long as the test instance. A second download in the same test therefore
     * replaces the bookings stored by the first.
     */
    private val local = BookingListLocalDataSource(TestDispatchers, MemoryBookingsDao(), BookingMapper())

    /**
     * Passes the local store's flow to the sorting use case, so sorting sees exactly what download
     * stored.
     */
    private val getBookingList = object : IGetBookingListUseCase {
        override fun invoke(): Flow<List<Booking>> = local.bookings
    }

    /** Downloads the account's bookings the way the list does and stores them. */
    private suspend fun download(account: Account?) {
        // Retrofit and Apollo share this client, so the single-booking REST call and the list
        // query go to the same server.
        val okHttp = standInClient()
        // The Moshi converter registers JodaDateTimeAdapter with the pattern
        // yyyy-MM-dd'T'HH:mm:ssZZ, which includes an offset. This is the same setup
        // BookingListRulesTest uses to parse BookingDetailResponse.
        val bookingService = Retrofit.Builder()
            .baseUrl("https://booking-api.example/api/v0.1/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(JodaDateTimeAdapter(listOf("yyyy-MM-dd'T'HH:mm:ssZZ"))).build()))
            .build()
            .create(SingleBookingRequestService::class.java)
        val remote = BookingListRemoteDataSource(
            loginEngine = TestLoginEngine(account),
            plexusApolloClient = PlexusApolloClient(ApolloClient.Builder().okHttpClient(okHttp)),
            singleBookingRequestService = bookingService,
            bookingResponseMapper = BookingResponseMapper(),
            singleBookingResponseMapper = SingleBookingResponseMapper(TestMmbPreferences()),
            signOutUserUseCase = object : ISignOutUserUseCase {
                override fun invoke() {
                    signOuts.value++
                }
            },
        )
        // replaceAll stores whatever the remote source returns. In the refused-token test that is
        // an empty list, which wipes out the booking stored by the earlier download.
        local.replaceAll(remote.getBookingList())
    }

    @Test
    fun `a signed-in user's bookings are downloaded and listed as upcoming and past`() = runBlocking {
        // Maps the token "secret" to this email on the server. The Account.User below carries the
        // same token.
        server.data.sessions["secret"] = "traveller@example.com"
        val user = Account.User("u1", "traveller@example.com", "Ada", "Novak", null, Account.User.Token("secret"), true, null)
        download(user)

        // Takes the first emission only. The assertions expect booking 1001 under future and 1002
        // under past.
        val sorted = GetSortedBookingListsUseCase(TestMmbPreferences(), getBookingList)().first()

        assertEquals(listOf(1001), sorted.future.map { it.id })
        assertEquals(listOf(1002), sorted.past.map { it.id })
        val upcoming = sorted.future.single()
        assertEquals(Booking.Itinerary.Type.Return, upcoming.itinerary.type)
        assertEquals(Booking.DisplayStatus.Confirmed, upcoming.displayStatus)
        assertEquals("London", upcoming.itinerary.destination.name)
    }

    @Test
    fun `a new account has no bookings`() = runBlocking {
        // The token has a session, yet the test expects nothing to be stored for this email.
        server.data.sessions["new-token"] = "new@example.com"
        download(Account.User("u2", "new@example.com", null, null, null, Account.User.Token("new-token"), true, null))
        assertEquals(emptyList<Booking>(), local.bookings.first())
    }

    @Test
    fun `a guest signed in to one booking gets it by its token, and a refused token signs the guest out`() = runBlocking {
        // A SingleBooking account holds an email, a booking token and a booking id instead of a
        // session. No session is seeded for it.
        download(Account.SingleBooking("traveller@example.com", "auth-1001", 1001))
        val booking = local.bookings.first().single()
        assertEquals(1001, booking.id)
        assertEquals("auth-1001", booking.authToken)
        assertEquals(Booking.TripType.Future, booking.tripType)

        // The same booking with the token "wrong": the stored list becomes empty and signOuts goes
        // from 0 to 1, so one refusal leads to exactly one sign-out.
        download(Account.SingleBooking("traveller@example.com", "wrong", 1001))
        assertEquals(emptyList<Booking>(), local.bookings.first())
        assertEquals(1, signOuts.value)
    }
}
