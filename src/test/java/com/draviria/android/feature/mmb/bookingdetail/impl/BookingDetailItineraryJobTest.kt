package com.draviria.android.feature.mmb.bookingdetail.impl

import android.os.Looper
import com.draviria.android.app.App
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookingdetail.api.IBookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Itinerary
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.WithStandInServer

/** The booking detail as App's Koin graph builds it: a booking listed on the bookings tab opens with its itinerary. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailItineraryJobTest : WithStandInServer() {

    @Test
    fun `a guest's listed booking opens with its itinerary out and back`() {
        val listed = runBlocking {
            withTimeout(30_000) { App.instance.awaitAppPrerequisites() }
            // Signing in with the booking's token, as the token login does, then the bookings tab's refresh.
            val email = getKoin().get<IGetBookingContactEmailUseCase>()("auth-1001", 1001)!!
            getKoin().get<ILoginFacade>().signInAsSingleBooking(email, "auth-1001", 1001)
            withTimeout(5_000) { getKoin().get<ILoginEngine>().account.first { it != null } }
            getKoin().get<IRefreshBookingListUseCase>()()
            withTimeout(10_000) { getKoin().get<IGetBookingListUseCase>()().first { it.isNotEmpty() } }.single()
        }

        // Opening it: the detail downloads the booking into the booking store and reads it back
        // (the store answers on the main thread, so the test lets the main looper run meanwhile).
        val opened = GlobalScope.async {
            getKoin().get<IBookingDetailRepository>().getBooking(listed.id, listed.authToken, forceDownload = true).filterNotNull().first()
        }
        val until = System.currentTimeMillis() + 20_000
        while (!opened.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val detail = runBlocking { withTimeout(1_000) { opened.await() } }

        assertEquals(1001, detail.common.id)
        assertEquals(Itinerary.Type.Return, detail.common.itinerary.type)
        assertEquals(
            listOf("Prague" to "London", "London" to "Prague"),
            detail.common.itinerary.segments.map { it.departure.cityName to it.arrival.cityName },
        )
    }
}
