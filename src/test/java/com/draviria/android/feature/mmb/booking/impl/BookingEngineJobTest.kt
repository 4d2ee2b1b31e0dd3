/*
 * Exercises manage-booking's engine, use cases and tab navigation as resolved from the Koin graph,
 * against the server's booking data. Each test first waits for the app prerequisites. The tests
 * then drive real objects: they download a booking by token, sign in as a single booking, refresh
 * and read the list, navigate through a reflective ITabNavigation proxy, and rewrite a server
 * booking to see a forced refresh pick up the change. The cases rely on the server holding booking
 * 1001 with token auth-1001.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.draviria.android.app.main.core.tracking.collector.BookingTrackingCollector
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.mmb.base.impl.navigation.MmbTabNavigation
import com.draviria.android.feature.mmb.booking.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.bookingdetails.impl.detailUrl
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import com.draviria.android.feature.WithStandInServer
import server.MmbBooking

/**
 * Manage booking's booking sync and bookings list as App's Koin graph builds them (mmbModules, the
 * Realm helper and the app's tracking collectors), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookingEngineJobTest : WithStandInServer() {

    /**
     * Runs before each test; withTimeout fails the test if the prerequisites take longer than 10
     * seconds, rather than letting it hang.
     */
    @Before
    fun setUp() {
        // App's start prepares the bookings store (Realm) and its instance (the visitor id every request carries).
        runBlocking { withTimeout(10_000) { getKoin().get<IAwaitAppPrerequisitesUseCase>()() } }
    }

    @Test
    fun `a guest's booking is downloaded through the engine into Realm and becomes the active booking`() = runBlocking {
        val getActiveBooking = getKoin().get<IGetActiveBookingUseCase>()
        // blockingGet holds the test thread until the download's result arrives and rethrows its
        // error, so a failed download fails the test here.
        val stored = getKoin().get<BookingEngine>().downloadBookingDetail("auth-1001", 1001).blockingGet()

        assertEquals(1001, stored.id)
        // Read after the download, so this checks that downloading 1001 made it the active
        // booking.
        assertEquals(1001, getActiveBooking()?.id)
        // Checks that BookingTrackingCollector is among all ITrackingCollector bindings in the
        // graph.
        assertTrue(getKoin().getAll<ITrackingCollector>().any { it is BookingTrackingCollector })
    }

    @Test
    fun `the booking's contact e-mail needs its token, and nobody signed in has access to a booking`() = runBlocking {
        assertEquals("traveller@example.com", getKoin().get<IGetBookingContactEmailUseCase>()("auth-1001", 1001))
        // runCatching turns a thrown exception into a failure, so a wrong token must throw;
        // returning null would fail this assertion.
        assertTrue(runCatching { getKoin().get<IGetBookingContactEmailUseCase>()("wrong", 1001) }.isFailure)
        // Nobody signs in within this test, so access must be denied.
        assertFalse(getKoin().get<ICanUserAccessBookingUseCase>()(1001))
    }

    @Test
    fun `a guest's booking is listed on the bookings tab, and opening it shows its page`() = runBlocking {
        // Signing in with the booking's token, as the token login does: its contact e-mail first.
        val email = getKoin().get<IGetBookingContactEmailUseCase>()("auth-1001", 1001)!!
        getKoin().get<ILoginFacade>().signInAsSingleBooking(email, "auth-1001", 1001)
        // Sign-in completes asynchronously; waiting up to 5 seconds for the first non-null account
        // keeps the refresh below from running while still signed out.
        withTimeout(5_000) { getKoin().get<ILoginEngine>().account.first { it != null } }
        // The pull to refresh of the bookings tab.
        getKoin().get<IRefreshBookingListUseCase>()()

        // Waits up to 10 seconds for the first non-empty list; single then fails if more than one
        // booking is listed.
        val listed = withTimeout(10_000) { getKoin().get<IGetBookingListUseCase>()().first { it.isNotEmpty() } }.single()
        assertEquals(1001, listed.id)

        // A tap on it asks the bookings tab for the booking's detail.
        val shown = mutableListOf<Any?>()
        // Records the arguments of showScreen and fails on any other call, so navigation must go
        // through that one method.
        val tabNavigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITabNavigation::class.java)) { _, method, args ->
            if (method.name == "showScreen") shown.addAll(args) else error(method.name)
        } as ITabNavigation
        MmbTabNavigation(tabNavigation).showManageMyBookingDetail(listed.authToken, listed.id, source = Source.BOOKING_LIST)

        // The recorded arguments keep their order: first the target screen, then its arguments.
        assertEquals(TargetScreen.MMB_DETAIL, shown[0])
        val arguments = shown[1] as MmbDetailArguments
        // The URL is built from the arguments the navigation passed on, so it shows that the
        // booking id and token survived that step.
        assertEquals(
            "https://www.draviria.com/content/manage/1001?currency=eur",
            detailUrl()(ManageMyBookingDetailViewModel.Arguments(bookingId = arguments.bookingId, authToken = arguments.authToken)),
        )
    }

    @Test
    fun `a forced refresh within a quarter hour of the last one downloads the bookings again`() = runBlocking {
        // Times are in seconds: departure is 5 × 24 × 3600 = 432000 s ahead and arrival 7200 s,
        // two hours, after it.
        val now = System.currentTimeMillis() / 1000
        val booked = MmbBooking(1011, "auth-1011", "mia@example.com", "vienna_at", "london_gb", now + 5 * 24 * 3600, now + 5 * 24 * 3600 + 7200)
        // Added to the server before sign-in, so the booking exists when its token is used.
        server.data.bookings += booked
        getKoin().get<ILoginFacade>().signInAsSingleBooking(booked.email, booked.authToken, booked.id)
        withTimeout(5_000) { getKoin().get<ILoginEngine>().account.first { it != null } }
        val engine = getKoin().get<BookingEngine>()
        engine.downloadBookingDetail(booked.authToken, booked.id).blockingGet()
        // The first forced load, with the server's booking in its initial status.
        assertEquals("confirmed", engine.getOrDownloadAllBookings(true).single().displayStatus)

        // The airline cancels the flight a few minutes later, and the user pulls to refresh.
        server.data.bookings[server.data.bookings.indexOf(booked)] = booked.run { MmbBooking(id, authToken, email, origin, destination, departure, arrival, status = "CANCELLED") }
        // This call follows the first within moments, far inside a quarter hour; a list kept from
        // the first call would still read confirmed, so the new status shows the bookings were
        // downloaded again.
        assertEquals("cancelled", engine.getOrDownloadAllBookings(true).single().displayStatus)
    }
}
