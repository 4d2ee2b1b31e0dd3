package com.draviria.android.app

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/** The running App as it boots, with its own Koin graph, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest : WithStandInServer() {

    @Test
    fun appPrerequisitesAllComplete() {
        // Each prerequisite resolves from the graph App built (a missing binding fails here by name).
        assertEquals(4, getKoin().getAppPrerequisites().size)
        runBlocking { withTimeout(30_000) { App.instance.awaitAppPrerequisites() } }

        assertTrue(App.instance.isInitialized)
        // The bookings store is ready (an account change wipes it through Realm).
        Realm.getDefaultInstance().close()
        assertTrue(getKoin().get<IAppInstanceRepository>().getVisitorId().isNotEmpty())
        assertEquals(server.data.currencies.map { it.code }.toSet(), getKoin().get<ICurrencyHelper>().currenciesMap.keys)
        assertFalse(getKoin().get<ILoginEngine>().isLoggedInAny)
    }
}
