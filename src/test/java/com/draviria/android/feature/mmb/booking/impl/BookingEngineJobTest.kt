package com.draviria.android.feature.mmb.booking.impl

import androidx.test.core.app.ApplicationProvider
import com.android.keystore.AndroidKeyStoreStandIn
import com.draviria.android.app.main.core.tracking.collector.BookingTrackingCollector
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.mmb.booking.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.splash.api.initialization.AppPrerequisite
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * Manage booking's booking sync as App's Koin graph builds it (mmbModules, the Realm helper and
 * the app's tracking collectors), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookingEngineJobTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun setUpClass() {
            AndroidKeyStoreStandIn.install()
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun tearDownClass() = server.stop()
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // Bindings other parts provide (app scope, Moshi, tracking invalidator) until they are in App's graph.
        loadKoinModules(
            module {
                single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
                single { Moshi.Builder().build() }
                single { TrackingInvalidator() }
            }
        )
        runBlocking { (getKoin().get<RealmHelper>() as AppPrerequisite).prepare() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a guest's booking is downloaded through the engine into Realm and becomes the active booking`() = runBlocking {
        val getActiveBooking = getKoin().get<IGetActiveBookingUseCase>()
        assertNull(getActiveBooking())

        val stored = getKoin().get<BookingEngine>().downloadBookingDetail("auth-1001", 1001).blockingGet()

        assertEquals(1001, stored.id)
        assertEquals(1001, getActiveBooking()?.id)
        assertTrue(getKoin().getAll<ITrackingCollector>().any { it is BookingTrackingCollector })
    }

    @Test
    fun `the booking's contact e-mail needs its token, and nobody signed in has access to a booking`() = runBlocking {
        assertEquals("traveller@example.com", getKoin().get<IGetBookingContactEmailUseCase>()("auth-1001", 1001))
        assertTrue(runCatching { getKoin().get<IGetBookingContactEmailUseCase>()("wrong", 1001) }.isFailure)
        assertFalse(getKoin().get<ICanUserAccessBookingUseCase>()(1001))
    }
}
