/*
 * Runs bookingDetailsRepository against a StandInServer that is started for the app for each test
 * and stopped afterwards. The test checks the detail page address for booking 1001. It also checks
 * that a refresh followed by a read gives baggage and then seating, both available, with no status
 * banners.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.Service
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StandInServer

/** The booking detail job: a booking opened from the list shows its page and the server's details. */
class BookingDetailJobTest {

    /**
     * JUnit creates one instance per test, so each test starts its own server.
     */
    private val server = StandInServer().startForApp()

    @After
    fun tearDown() {
        // Stopping the server after each test releases it before the next one starts.
        server.stop()
    }

    @Test
    fun `an upcoming booking opens on its page and its details offer bags and seats`() = runBlocking {
        val arguments = ManageMyBookingDetailViewModel.Arguments(bookingId = 1001, authToken = "auth-1001")
        assertEquals("https://www.draviria.com/content/manage/1001?currency=eur", detailUrl()(arguments))

        val repository = bookingDetailsRepository()
        repository.refreshBookingDetails(token = "auth-1001", id = 1001)
        // Takes the first emitted value after the refresh; !! fails the test if it is null.
        val details = repository.getBookingDetails(authToken = "auth-1001", bookingId = 1001).first()!!

        assertEquals(listOf(Service.Type.Baggage, Service.Type.Seating), details.additionalServices.prominentServices.map { it.type })
        assertEquals(setOf(Service.Status.Available), details.additionalServices.prominentServices.map { it.status }.toSet())
        // The first prominent service is baggage, so this is the baggage redirect.
        assertEquals("https://www.travel-portal.example/content/manage/1001/baggage", details.additionalServices.prominentServices.first().redirectUrl)
        assertEquals(emptyList<Any>(), details.statusBanners)
    }
}
