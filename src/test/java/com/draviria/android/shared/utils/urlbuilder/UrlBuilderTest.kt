/*
 * Checks UrlBuilder.buildUrl on query encoding, empty values and a trailing question mark. It then
 * builds a sandboxed payment deeplink with MmbUrlBuilder and reads its query with OkHttp's
 * HttpUrl. The MMB builder gets preferences with the sandbox flag on, and answering stubs that
 * return fixed marketing parameters and a fixed language code.
 */
package com.draviria.android.shared.utils.urlbuilder

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.mmb.TestMmbPreferences
import com.draviria.android.feature.mmb.answering
import com.draviria.android.feature.mmb.base.api.network.IMmbUrlBuilder
import com.draviria.android.feature.mmb.base.impl.network.MmbUrlBuilder
import com.draviria.android.shared.base.locale.ILocaleProvider
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlBuilderTest {

    private val builder = UrlBuilder()

    @Test
    fun `values are form encoded unless their name is listed, in any case, and empty values are left out`() {
        // The base URL is trimmed, and q is form encoded, with the space as + and & as %26. The
        // empty value is dropped. Ret stays raw because its name matches the listed ret when case
        // is ignored.
        assertEquals(
            "https://x.test/p?q=a+b%26c&Ret=https://y.test/?a=1&lang=en",
            builder.buildUrl(
                "  https://x.test/p ",
                linkedMapOf("q" to "a b&c", "empty" to "", "Ret" to "https://y.test/?a=1", "lang" to "en"),
                noEncodingParams = arrayOf("ret"),
            ),
        )
    }

    @Test
    fun `a url ending in a question mark gets no second one, and no parameters leave the url as given`() {
        assertEquals("https://x.test/p?a=1", builder.buildUrl("https://x.test/p?", mapOf("a" to "1")))
        // With no parameters the URL comes back untrimmed, and an empty URL stays empty even when
        // parameters are given.
        assertEquals(" https://x.test/p ", builder.buildUrl(" https://x.test/p ", emptyMap()))
        assertEquals("", builder.buildUrl("", mapOf("a" to "1")))
    }

    @Test
    fun `a sandboxed booking payment page asks for both the payment page and the payment frame mocks`() {
        val url = MmbUrlBuilder(
            TestMmbPreferences(isMmbPaymentSandboxed = true),
            answering<IAttributionEngine>("getMarketingParameters" to MutableStateFlow(MarketingParameters())),
            answering<ILocaleProvider>("getLanguageCode" to "en"),
        ).deeplink(IMmbUrlBuilder.Deeplink.Payment).basketId("b1").currency("EUR").buildUrl(1001).toHttpUrl()

        assertEquals(listOf("PAYMENT_PAGE", "PAYMENT_IFRAME_DEV"), url.queryParameterValues("darwin_mock_feature_on"))
        assertEquals("eur", url.queryParameter("currency"))
    }
}
