/*
 * Checks rules of bookingDetailsRepository and detailUrl against a StandInServer started for each
 * test. Bookings come from the server's data, plus one the test adds. Each case refreshes by token
 * and id, then reads the first emitted details. Access rules compare a guest repository with one
 * built for a signed-in Account.User, and the address cases pass preferences and marketing
 * parameters into detailUrl.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.mmb.TestMmbPreferences
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.Service
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.statusbanners.StatusBanner
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import server.MmbBooking
import server.StandInServer

/** Rules of the booking detail: who may load it, what a past or cancelled trip offers, its page address. */
class BookingDetailRulesTest {

    private val server = StandInServer().startForApp()

    @After
    fun tearDown() {
        // Stopped after each test so no server outlives it.
        server.stop()
    }

    @Test
    fun `a past trip's services can no longer be ordered, and a cancelled booking shows a critical banner and no services`() = runBlocking {
        // Seconds since the epoch: booking 1003 departs 86400 s, one day, ahead and arrives 3600 s
        // later, so it is upcoming but cancelled.
        val now = System.currentTimeMillis() / 1000
        server.data.bookings += MmbBooking(1003, "auth-1003", "traveller@example.com", "prague_cz", "vienna_at", now + 86400, now + 90000, status = "CANCELLED")
        val repository = bookingDetailsRepository()

        // Booking 1002 is not added here, so it must already be in the server's data.
        repository.refreshBookingDetails(token = "auth-1002", id = 1002)
        val past = repository.getBookingDetails("auth-1002", 1002).first()!!
        assertEquals(setOf(Service.Status.TooLateToOrder), past.additionalServices.prominentServices.map { it.status }.toSet())

        repository.refreshBookingDetails(token = "auth-1003", id = 1003)
        val cancelled = repository.getBookingDetails("auth-1003", 1003).first()!!
        // A cancelled booking lists no prominent services at all, rather than listing them as
        // unavailable.
        assertEquals(emptyList<Service>(), cancelled.additionalServices.prominentServices)
        // !! fails the test if banners is null rather than an empty list.
        assertEquals(listOf(StatusBanner.Type.Critical), cancelled.statusBanners!!.map { it.type })
    }

    @Test
    fun `a guest needs the booking's own token, while a signed-in user is let in by the account`() = runBlocking {
        val guest = bookingDetailsRepository()
        guest.refreshBookingDetails(token = "wrong", id = 1001)
        assertNull(guest.getBookingDetails("wrong", 1001).first())
        // An empty token is refused for a guest just like a wrong one.
        guest.refreshBookingDetails(token = "", id = 1001)
        assertNull(guest.getBookingDetails("", 1001).first())

        val user = Account.User("u1", "traveller@example.com", "Ada", "Novak", null, Account.User.Token("secret"), true, null)
        val signedIn = bookingDetailsRepository(user)
        // Same booking and empty token, but this repository holds a signed-in user, so access
        // comes through the account.
        signedIn.refreshBookingDetails(token = "", id = 1001)
        // Two prominent services, the same count as the upcoming booking 1001 offers in
        // BookingDetailJobTest.
        assertEquals(2, signedIn.getBookingDetails("", 1001).first()!!.additionalServices.prominentServices.size)
    }

    @Test
    fun `a deep link is the page address, else the booking page takes campaign values, the payment sandbox and a custom address`() {
        val arguments = ManageMyBookingDetailViewModel.Arguments(bookingId = 1001, authToken = "auth-1001")

        // A deep link is returned as it is, with no currency or other parameters added.
        assertEquals("https://example.com/manage/1001", detailUrl()(arguments.copy(deeplink = "https://example.com/manage/1001")))
        // After the currency come utm_source from the campaign values and then
        // darwin_mock_feature_on twice, once for each payment value.
        assertEquals(
            "https://www.draviria.com/content/manage/1001?currency=eur&utm_source=newsletter" +
                "&darwin_mock_feature_on=PAYMENT_PAGE&darwin_mock_feature_on=PAYMENT_IFRAME_DEV",
            detailUrl(TestMmbPreferences(isMmbPaymentSandboxed = true), MarketingParameters(utmSource = "newsletter"))(arguments),
        )
        // With custom endpoints on, the configured base address replaces the default one, the
        // booking id is appended to it and the currency follows.
        assertEquals(
            "https://staging.example/manage/1001?currency=eur",
            detailUrl(TestMmbPreferences(isCustomEndPointsEnabled = true, manageMyBookingWebViewUrl = "https://staging.example/manage/"))(arguments),
        )
    }
}
