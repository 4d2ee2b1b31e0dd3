/*
 * Checks the account area's fare locks against the locks seeded in the StandInServer in three
 * ways: through the active and expired repositories directly, through the fare lock navigation
 * graph hosted in a bare activity, and through the detail screen composed alone. Each case first
 * signs in a stored account, because the locks come for the signed-in user and the account decides
 * which seeded locks appear. setUp prepares the app instance and waits for remote config before
 * any reload.
 */
package com.draviria.android.feature.ancillaries.farelock.account

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.FareLockAccountDestination
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.IFareLockAccountNavContracts
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockItinerary
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail.DetailScreen
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.draviria.android.feature.WithStandInServer

/** The fare locks of the account screen as App's Koin graph builds them, against the server stand-in's Plexus fare locks. */
@RunWith(RobolectricTestRunner::class)
class FareLockAccountTest : WithStandInServer() {

    @Before
    fun setUp() {
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            // Remote config holds the page size once initialized, as at the app's start.
            getKoin().get<RemoteConfig>().awaitInitialization()
        }
    }

    @Test
    fun theUsersLocksComeActiveToBookAndExpiredApart() = runBlocking {
        // This account's data holds exactly one active and one expired lock; single() below throws
        // if either list has more or none.
        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")

        val active = getKoin().get<ActiveFareLocksRepository>()
        // reload's Boolean is taken as success; fareLocks is a flow, and first() reads its current
        // value.
        assertTrue(active.reload())
        val lock = active.fareLocks.first().list.single()
        assertEquals("FL1000001", lock.fareLockId.value)
        assertEquals(Money(12.0, CurrencyCode("EUR")), lock.fareLockPrice)
        assertEquals(2, lock.passengerCounts.adultCount)
        // The cast throws if the lock is not a return trip, so it asserts the itinerary's type as
        // well as giving access to its cities.
        val itinerary = lock.itinerary as FareLockItinerary.ReturnItinerary
        assertEquals(listOf("Prague", "London"), listOf(itinerary.origin.cityName, itinerary.destination.cityName))

        // Expired locks come from a separate repository that needs its own reload; the active
        // one's load does not fill it.
        val expired = getKoin().get<ExpiredFareLocksRepository>()
        assertTrue(expired.reload())
        val old = expired.fareLocks.first().list.single()
        assertEquals("FL1000002", old.fareLockId.value)
        // The expired lock is one-way, unlike the active one, so both itinerary kinds are covered.
        assertTrue(old.itinerary is FareLockItinerary.OneWayItinerary)
    }

    @Test
    fun theActiveCardShowsTheLocksIdAsWritten() {
        // A different stored account from the repository case; the card must show its active
        // lock's id.
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        // The fare locks graph as the profile's host adds it and navigates to it.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent {
            AppTheme {
                val navController = rememberNavController()
                // The start route is the FareLockAccountDestination pattern, so the graph opens on
                // its first screen without any navigate call.
                NavHost(navController, createRoutePattern<FareLockAccountDestination>()) {
                    with(getKoin().get<IFareLockAccountNavContracts>()) { navigationGraph(navController) }
                }
            }
        }
        // The card adds a leading # to the server's id, and the tagged node's texts must be
        // exactly that one string.
        assertEquals(listOf("#FL1000001"), screenNode { it.tag == "fare_lock_id_text" }.texts())
    }

    @Test
    fun anActiveLocksFeeIsNotLabelledExpired() {
        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")
        // The lock is loaded through the repository, as on the list screen, and then handed
        // straight to DetailScreen.
        val lock = runBlocking {
            getKoin().get<ActiveFareLocksRepository>().run { reload(); fareLocks.first().list.single() }
        }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent {
            // With no invoice download, no book button and no-op callbacks, the screen shows only
            // the lock as loaded.
            AppTheme { DetailScreen(lock, downloadingInvoice = false, showBookButton = false, onNavigateUp = {}, onDetailScreenEvent = {}) }
        }
        // Finding price_text first makes sure the screen is composed, or the absence check below
        // would pass on an empty tree.
        screenNode { it.tag == "price_text" }
        // The label comes from the app's resources, so the check follows the text the current
        // locale gives it.
        val expired = RuntimeEnvironment.getApplication()
            .getString(R.string.mobile_ancillaries_farelock_account_lock_detail_locked_price_farelock_price_expired)
        // The label must appear in no node on the whole screen, not just in the price node.
        assertFalse(screenNodes().any { expired in it.texts() })
    }
}
