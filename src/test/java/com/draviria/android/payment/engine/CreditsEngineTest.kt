/*
 * Checks that CreditsEngine tries a failed credits request once more. The test stores a signed-in
 * account, builds a PaymentConfigEngine over a stub launchpad service whose payment config enables
 * every method, fetches it and waits until it is published. The CreditsEngine then takes that
 * config engine and a credits service whose first call throws IOException and whose second call
 * answers.
 */
package com.draviria.android.payment.engine

import com.draviria.android.core.currency.CurrenciesResponse
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.payment.model.logic.CardMaskFactory
import com.draviria.android.payment.model.logic.CreditsFactory
import com.draviria.android.payment.model.logic.PaymentConfigFactory
import com.draviria.android.payment.model.network.CreditsResponse
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse.CardMethodConfig
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse.PaymentsConfig
import com.draviria.android.payment.repository.network.CreditsRequestService
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The old payment's credits, fetched for a signed-in user with credits enabled in the payment config. */
@RunWith(RobolectricTestRunner::class)
class CreditsEngineTest : WithStandInServer() {

    @Test
    fun aFailedFirstRequestIsTriedOnceMore() = runBlocking {
        server.signInStoredAccount("u-cid", "cid@example.com", "cid-token")
        // One enabled method with empty currency and country lists fills every method slot of the
        // config.
        val method = PaymentsConfig.PaymentMethod(isEnabled = true, currencies = emptyList(), countries = emptyList())
        val config = PaymentRemoteConfigResponse(
            PaymentsConfig(CardMethodConfig(3, 4, 19, 12, "#### ####"), method, method, method, method, method),
            PaymentRemoteConfigResponse.Currencies(emptyList()),
        )
        val configEngine = PaymentConfigEngine(getKoin().get(), object : LaunchpadRequestService {
            override suspend fun requestPaymentConfig() = config
            // The currencies config is not on this path; asking for it fails the test.
            override suspend fun requestCurrenciesConfig(): CurrenciesResponse = error("not asked")
        }, PaymentConfigFactory(CardMaskFactory(), getKoin().get()), getKoin().get())
        configEngine.fetch()
        // Waits up to 5 seconds for the fetched config, so the credits engine starts with a config
        // that enables credits.
        withTimeout(5_000) { configEngine.paymentConfig.first { it != null } }
        var calls = 0
        val service = object : CreditsRequestService {
            // calls++ returns the old value, so the first call (0) throws and the second (1)
            // returns an empty response.
            override suspend fun getCredits(token: String) =
                if (calls++ == 0) throw IOException("offline") else CreditsResponse()
        }

        CreditsEngine(getKoin().get(), service, getKoin().get(), configEngine, CreditsFactory(getKoin().get())).fetchCredits()

        // Two calls mean one failure and exactly one retry; a second retry would make it 3.
        assertEquals(2, calls)
    }
}
