/*
 * Checks the bookings list's rules with no network. BookingMapper turns stored entities into
 * bookings, and SingleBookingResponseMapper turns a parsed booking-detail JSON into a stored
 * entity. GetSortedBookingListsUseCase splits and orders bookings, and BannerVisualFactory picks
 * the banner. The helpers entity, booking and sort build the smallest inputs each rule needs.
 * Preferences supplies a forced clock time and the multi-city switch. Times are counted in hours
 * from the epoch, so each case can be read as simple hour numbers.
 */
package com.draviria.android.feature.mmb.bookinglist.impl

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.domain.model.SortedBookingLists
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BannerVisualFactory
import com.draviria.android.feature.mmb.database.booking.BookingEntity
import com.draviria.android.shared.serialization.moshi.adapter.JodaDateTimeAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bookings list's rules: status and trip-type mapping, sorting upcoming and past, the banner. */
class BookingListRulesTest {

    /**
     * One hour in seconds. JSON times and Instant.fromEpochSeconds take seconds, while
     * forcedTimestamp is given in milliseconds (now * 1000).
     */
    private val hour = 60 * 60L

    /**
     * Only forcedTimestamp and isOnlyMultiCityBookingShown can be set; every other member is fixed
     * to false, null or 0.
     */
    private class Preferences(
        override val forcedTimestamp: Long = 0,
        override val isOnlyMultiCityBookingShown: Boolean = false,
    ) : IMmbBasePreferences {
        override val isDownloadAllBookingsEnabled = false
        override val isMmbPaymentSandboxed = false
        override val bookingBaseApiUrl: String? = null
        override val manageMyBookingBaseApiUrl: String? = null
        override val manageMyBookingWebViewUrl: String? = null
        override val isCustomEndPointsEnabled = false
        override var bookingsAllTimestamp = 0L
    }

    /**
     * Builds a Return entity with the same place at both ends and fixed 2026 dates. Only the
     * status and the place change between calls.
     */
    private fun entity(
        status: BookingEntity.DisplayStatus,
        place: BookingEntity.Itinerary.Place = BookingEntity.Itinerary.Place(iataCode = "prague_cz", cityName = "Prague"),
    ) = BookingEntity(
        id = 1,
        displayStatus = status,
        tripType = BookingEntity.TripType.Future,
        itinerary = BookingEntity.Itinerary(
            departureDateUtc = Instant.fromEpochSeconds(0),
            departureDateLocal = LocalDateTime(2026, 1, 1, 10, 0),
            returnDateUtc = Instant.fromEpochSeconds(0),
            returnDateLocal = LocalDateTime(2026, 1, 8, 10, 0),
            type = BookingEntity.Itinerary.Type.Return,
            origin = place,
            destination = place,
        ),
    )

    /**
     * Builds a one-way Confirmed booking departing departureHours after the epoch, with local time
     * taken in UTC and the same place at both ends. For example, 10 gives epoch second 36000,
     * which is 1970-01-01T10:00 local.
     */
    private fun booking(id: Int, departureHours: Long, tripType: Booking.TripType, type: Booking.Itinerary.Type = Booking.Itinerary.Type.OneWay): Booking {
        val departure = Instant.fromEpochSeconds(departureHours * hour)
        val local = departure.toLocalDateTime(TimeZone.UTC)
        val place = Booking.Itinerary.Place("prague_cz", "Prague", "")
        return Booking(
            id = id,
            authToken = "token-$id",
            displayStatus = Booking.DisplayStatus.Confirmed,
            itinerary = Booking.Itinerary(departure, local, departure, local, place, place, type),
            tripType = tripType,
        )
    }

    /**
     * Wraps the list in a flowOf and takes the use case's first emission, so the result is the
     * sorting of exactly these bookings.
     */
    private fun sort(bookings: List<Booking>, onlyMultiCity: Boolean = false): SortedBookingLists = runBlocking {
        val getBookingList = object : IGetBookingListUseCase {
            override fun invoke(): Flow<List<Booking>> = flowOf(bookings)
        }
        GetSortedBookingListsUseCase(Preferences(isOnlyMultiCityBookingShown = onlyMultiCity), getBookingList)().first()
    }

    @Test
    fun `every stored status maps to the status of the same name, and the place falls back to the city id`() {
        val mapper = BookingMapper()
        // Compares enum names, so every BookingEntity.DisplayStatus entry needs a
        // Booking.DisplayStatus of the same name, or the test fails.
        BookingEntity.DisplayStatus.entries.forEach { status ->
            assertEquals(status.name, mapper.map(entity(status)).displayStatus.name)
        }
        // This place sets cityId instead of iataCode. The mapped place takes vienna_at as its
        // first field and gets an empty third field.
        val restPlace = BookingEntity.Itinerary.Place(cityId = "vienna_at", cityName = "Vienna")
        val place = mapper.map(entity(BookingEntity.DisplayStatus.Confirmed, restPlace)).itinerary.destination
        assertEquals(Booking.Itinerary.Place("vienna_at", "Vienna", ""), place)
    }

    @Test
    fun `a single booking's status text and last arrival decide its status and whether it is past`() {
        // Same Joda pattern as BookingListJobTest's download, so the JSON is parsed the same way.
        val adapter = Moshi.Builder().add(JodaDateTimeAdapter(listOf("yyyy-MM-dd'T'HH:mm:ssZZ"))).build().adapter(BookingDetailResponse::class.java)
        // A single two-hour flight: departure is arrivalSeconds minus 2 hours, and local equals
        // utc at both ends. The arrival alone therefore places the trip before or after now.
        fun response(status: String, arrivalSeconds: Long) = adapter.fromJson(
            """{"auth_token": "t", "bid": 7, "display_status": "$status", "flights": [
                {"id": "1", "return": 0,
                 "departure": {"when": {"local": ${arrivalSeconds - 2 * hour}, "utc": ${arrivalSeconds - 2 * hour}}, "where": {"city_id": "prague_cz", "name": "Prague"}},
                 "arrival": {"when": {"local": $arrivalSeconds, "utc": $arrivalSeconds}, "where": {"city_id": "london_gb", "name": "London"}}}
            ]}"""
        )!!
        // now is hour 100, which is 360000 seconds, passed as 360000000 milliseconds in
        // forcedTimestamp.
        val now = 100 * hour
        val mapper = SingleBookingResponseMapper(Preferences(forcedTimestamp = now * 1000))

        // Arrival at hour 101 is one hour after now, so the trip is Future. The text
        // change_in_progress maps to ChangeInProgress.
        val upcoming = mapper.from(response("change_in_progress", now + hour))
        assertEquals(BookingEntity.DisplayStatus.ChangeInProgress, upcoming.displayStatus)
        assertEquals(BookingEntity.TripType.Future, upcoming.tripType)
        assertEquals("t", upcoming.token)
        assertEquals("london_gb", upcoming.itinerary.destination.cityId)

        // Arrival at hour 99 is before now, so the trip is Past. A status text with no match maps
        // to Unknown instead of failing the parse.
        val past = mapper.from(response("something new", now - hour))
        assertEquals(BookingEntity.DisplayStatus.Unknown, past.displayStatus)
        assertEquals(BookingEntity.TripType.Past, past.tripType)
    }

    @Test
    fun `a trip that landed an hour ago where clocks run two hours ahead of UTC is past`() {
        val adapter = Moshi.Builder().add(JodaDateTimeAdapter(listOf("yyyy-MM-dd'T'HH:mm:ssZZ"))).build().adapter(BookingDetailResponse::class.java)
        val now = 100 * hour
        // landed is hour 99 in UTC, one hour before now.
        val landed = now - hour
        // Prague (+01:00) to Athens (+02:00): each time's local value is its wall clock there.
        val response = adapter.fromJson(
            """{"auth_token": "t", "bid": 8, "display_status": "confirmed", "flights": [
                {"id": "1", "return": 0,
                 "departure": {"when": {"local": ${landed - 2 * hour}, "utc": ${landed - 3 * hour}}, "where": {"city_id": "prague_cz", "name": "Prague"}},
                 "arrival": {"when": {"local": ${landed + 2 * hour}, "utc": $landed}, "where": {"city_id": "athens_gr", "name": "Athens"}}}
            ]}"""
        )!!

        // The arrival's local value is hour 101, after now, while its utc value is hour 99, before
        // now. Expecting Past holds only if the mapper compares the UTC arrival with now.
        val trip = SingleBookingResponseMapper(Preferences(forcedTimestamp = now * 1000)).from(response)
        assertEquals(BookingEntity.TripType.Past, trip.tripType)
    }

    @Test
    fun `upcoming trips come soonest first and past trips latest first`() {
        // Future bookings depart at hours 30 (id 1) and 10 (id 3); past bookings at hours 5 (id 2)
        // and 8 (id 4).
        val sorted = sort(
            listOf(
                booking(1, 30, Booking.TripType.Future),
                booking(2, 5, Booking.TripType.Past),
                booking(3, 10, Booking.TripType.Future),
                booking(4, 8, Booking.TripType.Past),
            )
        )

        // Future trips sorted by departure, earliest first: id 3 at hour 10, then id 1 at hour 30.
        assertEquals(listOf(3, 1), sorted.future.map { it.id })
        // Past trips sorted by departure, latest first: id 4 at hour 8, then id 2 at hour 5.
        assertEquals(listOf(4, 2), sorted.past.map { it.id })
    }

    @Test
    fun `with the debug switch on, only multi-city bookings are listed`() {
        val sorted = sort(
            listOf(
                booking(1, 30, Booking.TripType.Future),
                booking(2, 40, Booking.TripType.Future, Booking.Itinerary.Type.MultiCity),
            ),
            onlyMultiCity = true,
        )

        // The one-way booking 1 is left out even though it is upcoming; only MultiCity booking 2
        // stays.
        assertEquals(listOf(2), sorted.future.map { it.id })
        // No past bookings were given, so the past list stays empty with the switch on.
        assertTrue(sorted.past.isEmpty())
    }

    @Test
    fun `the banner offers sign-in to a guest with an upcoming trip until dismissed, and an error wins`() {
        val factory = BannerVisualFactory()
        val guest = Account.SingleBooking(email = "guest@example.com", simpleToken = "s", bookingId = 3)
        val lists = SortedBookingLists(future = listOf(booking(3, 10, Booking.TripType.Future)))

        // A guest with an upcoming trip, no error and no dismissal gets SignIn, carrying the
        // guest's booking id and email.
        val signIn = factory.from(guest, lists, isError = false, isSignInDismissed = false) as BannerVisual.SignIn
        assertEquals(3, signIn.bookingId)
        assertEquals("guest@example.com", signIn.email)
        // Once sign-in is dismissed, this guest gets no banner at all.
        assertNull(factory.from(guest, lists, isError = false, isSignInDismissed = true))
        // A guest with no trips gets Explore instead of SignIn.
        assertEquals(BannerVisual.Explore, factory.from(guest, SortedBookingLists(), isError = false, isSignInDismissed = false))
        // With no account and upcoming trips, the banner is SignInSimple.
        assertEquals(BannerVisual.SignInSimple, factory.from(null, lists, isError = false, isSignInDismissed = false))
        // isError set to true gives Error even though every other input matches the SignInSimple
        // case.
        assertEquals(BannerVisual.Error, factory.from(null, lists, isError = true, isSignInDismissed = false))
    }
}
