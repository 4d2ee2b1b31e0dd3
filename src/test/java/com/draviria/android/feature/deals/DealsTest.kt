/*
 * Takes two use cases from the global Koin context. It checks that deeplink parsing sends a deals
 * link to TabNavigationActivity, and that ResolveInitialUrlUseCase builds the page URL from a
 * link, or from no usable link. tearDown stops that global context after each test.
 */
package com.draviria.android.feature.deals

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.deals.impl.domain.ResolveInitialUrlUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.tabnavigation.impl.ui.TabNavigationActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The deals tab as App's Koin graph builds it: a deals link opens the tab host on that page, and
 * the page the tab loads carries the app's platform, language and currency.
 */
@RunWith(RobolectricTestRunner::class)
class DealsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * This is a getter, so each access reads the selected currency from the Koin context that is
     * current at that moment.
     */
    private val currency get() = getKoin().get<ICurrencyHelper>().selectedCurrency

    @Test
    fun dealsLinkOpensTheTabHostOnThatPage() {
        val link = "https://www.draviria.com/en/searchDeep?pageName=deals&dealId=7"

        val navigable = getKoin().get<IParseDeeplinkUseCase>()(link.toHttpUrl(), ComponentsSet.DefaultOrder)
        // The page URL keeps the link's own dealId query.
        val page = getKoin().get<ResolveInitialUrlUseCase>()(link, currency)

        assertEquals(TabNavigationActivity::class.java, navigable?.activityClass)
        assertEquals("7", page.queryParameter("dealId"))
        // Four parameters are added to the page: platform, lang, currency (the currency code in
        // lowercase) and ui.
        assertEquals(listOf("android", "en", currency.code.lowercase(), "webview"), listOf("platform", "lang", "currency", "ui").map { page.queryParameter(it) })
    }

    @Test
    fun withoutAUsableLinkTheTabLoadsTheDealsSiteInTheAppLanguage() {
        val resolve = getKoin().get<ResolveInitialUrlUseCase>()

        // A null link and an unparsable string both fall back to the same default path.
        for (link in listOf(null, "not a link")) {
            assertEquals(listOf("en", "deals", "mobile", "android"), resolve(link, currency).pathSegments)
        }
    }
}
