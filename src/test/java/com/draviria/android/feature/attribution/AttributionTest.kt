/*
 * Checks the attribution engine from the Koin graph on three paths: a parsed link fills the
 * engine's general affil and marketing flows and, later, the repository; an account change leaves
 * later general affil commits out of the flow; and a newly built engine reads stored parameters,
 * dropping a general one from 31 days ago while keeping a recent booking one. The engine is looked
 * up through a getter, and Koin is stopped after each test.
 */
package com.draviria.android.feature.attribution

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.impl.domain.AttributionEngine
import com.draviria.android.feature.attribution.impl.domain.AttributionRepository
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * Attribution as App's Koin graph builds it: an opened link's affil id and UTM parameters are kept,
 * a sign-in drops the general affil, and stored parameters past their expiry are not read back.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    @After
    fun tearDown() {
        // Stopping Koin discards its singletons, so an engine or repository filled by one test is
        // not handed to the next.
        stopKoin()
    }

    /**
     * A getter rather than a stored field, so Koin is asked on each read, against the graph
     * current while the test body runs.
     */
    private val engine get() = getKoin().get<IAttributionEngine>()

    @Test
    fun openedLinkKeepsItsAffilAndUtmParameters() {
        // The use case is invoked with the parsed URL, and the assertions that follow run straight
        // after it returns.
        getKoin().get<IParseDeeplinkUseCase>()(
            "https://www.draviria.com/en/app?affilid=partner1&utm_source=newsletter".toHttpUrl(),
            ComponentsSet.DefaultOrder,
        )

        assertEquals("partner1", engine.generalAffilParameters.value.affilId)
        assertEquals("newsletter", engine.marketingParameters.value.utmSource)
        // The engine keeps it in the store in the background (App's scope).
        val stored = { runBlocking { getKoin().get<AttributionRepository>().getGeneralAffilParameters() }.affilId }
        // The write lands in the background, so this polls up to 100 times and sleeps 20 ms after
        // each miss, about two seconds at most. Once the value matches, the remaining rounds skip
        // the sleep.
        repeat(100) { if (stored() != "partner1") Thread.sleep(20) }
        assertEquals("partner1", stored())
    }

    @Test
    fun signedInUserHasNoGeneralAffil() = runBlocking {
        // A current timestamp keeps this commit from counting as expired.
        engine.commitGeneralAffilParameters(AffilParameters(affilId = "partner1", timestamp = System.currentTimeMillis()))
        val user = Account.User("1", "a@b.example", null, null, null, Account.User.Token("t"), true, null)

        (engine as IAccountStateListener).onAccountChanged(user)
        // This commit comes after the sign-in, and the flow must end empty: neither the earlier
        // "partner1" nor "partner2" may be kept.
        engine.commitGeneralAffilParameters(AffilParameters(affilId = "partner2"))

        assertNull(engine.generalAffilParameters.value.affilId)
    }

    @Test
    fun expiredParametersAreDroppedWhenRead() = runBlocking {
        // Remote config holds the expiry once initialized, as at the app's start.
        getKoin().get<RemoteConfig>().awaitInitialization()
        val repository = getKoin().get<AttributionRepository>()
        // 31 days before now, which the test expects to be past the expiry that the initialized
        // remote config holds.
        val old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)
        repository.setGeneralAffilParameters(AffilParameters(affilId = "old", timestamp = old))
        repository.setBookingAffilParameters(AffilParameters(affilId = "recent", timestamp = System.currentTimeMillis()))

        // A new instance is built from four dependencies resolved by type, so it reads the stored
        // parameters only after the two writes above.
        val engine = AttributionEngine(getKoin().get(), getKoin().get(), getKoin().get(), getKoin().get())

        assertNull(engine.generalAffilParameters.value.affilId)
        assertEquals("recent", engine.bookingAffilParameters.value.affilId)
    }
}
