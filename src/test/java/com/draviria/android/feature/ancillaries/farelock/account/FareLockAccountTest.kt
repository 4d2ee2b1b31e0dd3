package com.draviria.android.feature.ancillaries.farelock.account

import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockItinerary
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The fare locks of the account screen as App's Koin graph builds them, against the server stand-in's Plexus fare locks. */
@RunWith(RobolectricTestRunner::class)
class FareLockAccountTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun setUpClass() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun tearDownClass() = server.stop()
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            // Remote config holds the page size once initialized, as at the app's start.
            getKoin().get<RemoteConfig>().awaitInitialization()
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theUsersLocksComeActiveToBookAndExpiredApart() = runBlocking {
        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")

        val active = getKoin().get<ActiveFareLocksRepository>()
        assertTrue(active.reload())
        val lock = active.fareLocks.first().list.single()
        assertEquals("FL1000001", lock.fareLockId.value)
        assertEquals(Money(12.0, CurrencyCode("EUR")), lock.fareLockPrice)
        assertEquals(2, lock.passengerCounts.adultCount)
        val itinerary = lock.itinerary as FareLockItinerary.ReturnItinerary
        assertEquals(listOf("Prague", "London"), listOf(itinerary.origin.cityName, itinerary.destination.cityName))

        val expired = getKoin().get<ExpiredFareLocksRepository>()
        assertTrue(expired.reload())
        val old = expired.fareLocks.first().list.single()
        assertEquals("FL1000002", old.fareLockId.value)
        assertTrue(old.itinerary is FareLockItinerary.OneWayItinerary)
    }
}
