package com.draviria.android.login.engine

import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.splash.api.initialization.AppPrerequisite
import com.evtevia.skypicker.realm.RUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/** The old screens' sign-in state (the old LoginEngine's members) as App's login engine gives it from the stored account. */
@RunWith(RobolectricTestRunner::class)
class OldLoginEngineMembersTest : WithStandInServer() {

    @Before
    fun setUp() {
        // Prepares the app instance before each test, ahead of any sign-in or login prerequisite.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun signedOutThenAUserAtTheFullLevel() = runBlocking {
        val old = getKoin().get<LoginEngine>()
        // Being the same instance, the old and new engine types share one sign-in state.
        assertSame(getKoin().get<ILoginEngine>(), old)
        // Signed out, the token is an empty string and the email null; only the NONE level is then
        // sufficient.
        assertEquals("", old.token)
        assertNull(old.email)
        assertTrue(old.userSubject.value!!.isEmpty)
        assertTrue(old.isUserSignLevelSufficient(RUser.SignInLevel.NONE, null))
        assertFalse(old.isUserSignLevelSufficient(RUser.SignInLevel.NSU, null))

        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")

        val user = old.userSubject.value!!
        assertTrue(user.isLoggedIn)
        assertEquals(RUser.SignInLevel.FULL, user.signInLevel)
        assertEquals("eva@example.com", old.email)
        // The old token is the secret of the new engine user's token, and the bearer token is that
        // value prefixed with "Bearer ".
        assertEquals(getKoin().get<ILoginEngine>().user!!.token.secret, old.token)
        assertEquals("Bearer ${old.token}", old.bearerToken)
        assertTrue(old.isUserSignLevelSufficient(RUser.SignInLevel.FULL, "eva@example.com"))
        // The email check is case-sensitive: the same address with upper-case letters is not
        // sufficient.
        assertFalse(old.isUserSignLevelSufficient(RUser.SignInLevel.FULL, "EVA@example.com"))
    }

    @Test
    fun aSingleBookingGuestHasItsSimpleTokenAtTheGuestLevel() = runBlocking {
        // Writes a stored single-booking account straight into the DataStore, under the keys
        // DataStoreMapper reads.
        getKoin().get<DataStoreProvider>().provide().edit {
            it[DataStoreMapper.Keys.type] = 2
            it[DataStoreMapper.Keys.email] = "guest@example.com"
            it[DataStoreMapper.Keys.token] = "simple-1"
            it[DataStoreMapper.Keys.bookingId] = 7
        }
        // The login prerequisite reads the DataStore, so it must run after the edit and before the
        // engine is asked for the user.
        getKoin().get<ILoginAppPrerequisite>().prepare()
        val old = getKoin().get<LoginEngine>()

        val user = old.userSubject.value!!
        assertFalse(user.isLoggedIn)
        // Such a guest is not logged in but sits at the NSU level with the stored simple token, so
        // NSU is sufficient for its email and FULL is not.
        assertEquals(RUser.SignInLevel.NSU, user.signInLevel)
        assertEquals("simple-1", old.token)
        assertTrue(old.isUserSignLevelSufficient(RUser.SignInLevel.NSU, "guest@example.com"))
        assertFalse(old.isUserSignLevelSufficient(RUser.SignInLevel.FULL, "guest@example.com"))
    }

    @Test
    fun aNewBookingsGuestSignedInAsNsuBecomesThatBookingsAccount() = runBlocking {
        // A change of account clears the stored bookings, so Realm is prepared as App does.
        (getKoin().get<RealmHelper>() as AppPrerequisite).prepare()
        getKoin().get<ILoginAppPrerequisite>().prepare()
        val old = getKoin().get<LoginEngine>()
        val guest = RUser().also { it.email = "guest@example.com" }

        // signInAsNsu hands back the same RUser object it was given.
        assertSame(guest, old.signInAsNsu(guest, "auth-2002", 2002).blockingGet())

        // Waits up to 5 seconds for a non-null account from the flow, since it may arrive after
        // the sign-in call has returned.
        val account = withTimeout(5_000) { getKoin().get<ILoginEngine>().account.first { it != null } }
        assertEquals(Account.SingleBooking("guest@example.com", "auth-2002", 2002), account)
        // The NSU session shows through the old engine as well: the booking's auth token and the
        // NSU level.
        assertTrue(old.isLoggedInNsu())
        assertEquals("auth-2002", old.token)
        assertEquals(RUser.SignInLevel.NSU, old.userSubject.value!!.signInLevel)
    }
}
