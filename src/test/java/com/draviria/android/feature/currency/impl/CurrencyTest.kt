package com.draviria.android.feature.currency.impl

import com.draviria.android.app.App
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.ICurrencyHelper.SetBy
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.CurrencyFormatter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/** The currency prerequisite as App's Koin graph builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CurrencyTest : WithStandInServer() {

    private fun prepare(): ICurrencyHelper {
        // ResourcesHelper comes from sharedBaseModule; it is loaded here only if App's graph lacks it.
        if (getKoin().getOrNull<ResourcesHelper>() == null) {
            loadKoinModules(module { factoryOf(::ResourcesHelper) })
        }
        // In App's order: the app instance first (every request carries its visitor id), once App's
        // own start, which prepares the currency too, is over.
        runBlocking {
            withTimeout(30_000) { App.instance.awaitAppPrerequisites() }
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<ICurrencyAppPrerequisite>().prepare()
        }
        return getKoin().get()
    }

    @Test
    fun prerequisiteFetchesTheCurrenciesAndSelectsByLocaleThenByTheUser() {
        val helper = prepare()
        assertEquals(server.data.currencies.map { it.code }.toSet(), helper.currenciesMap.keys)
        assertFalse(helper.enabledCurrencies.any { it.code == "INR" })
        // Robolectric's locale is en-US, and nothing was picked yet.
        assertEquals("USD", helper.selectedCurrencyCode)

        helper.selectCurrency("CZK", SetBy.USER)
        assertEquals("CZK" to SetBy.USER, helper.currencyState.value.let { it.first.code to it.second })
        // 100 euros at 0.04 euros a koruna.
        assertEquals("CZK2,500.00", helper.formatInSelected(100.0))

        // The choice is stored: the next start selects it again.
        prepare()
        assertEquals("CZK" to SetBy.APP, helper.currencyState.value.let { it.first.code to it.second })
    }

    @Test
    fun unknownAndDisabledCurrenciesFallBackOrPassThrough() {
        val helper = prepare()
        // A currency the server lists but does not enable is not selected: EUR is.
        helper.selectCurrency("INR", SetBy.USER)
        assertEquals("EUR", helper.selectedCurrencyCode)
        helper.selectCurrency("XYZ", SetBy.USER)
        assertEquals("EUR", helper.selectedCurrencyCode)
        // Amounts in an unknown currency are not converted; EUR needs no entry.
        assertEquals(42.0, helper.convertProvidedToEuro(42.0, "XYZ"), 0.0)
        assertEquals(42.0, helper.convertEuroToProvided(42.0, "eur"), 0.0)
        assertEquals(25.0, helper.convertEuroToProvided(1.0, "czk"), 1e-9)
    }

    @Test
    fun moneyIsFormattedInTheSelectedCurrencyOrItsOwn() {
        val helper = prepare()
        val formatter = getKoin().get<CurrencyFormatter>()
        helper.selectCurrency("CZK", SetBy.USER)
        val pounds = Money(1234.5, CurrencyCode("GBP"))
        // GBP to EUR (1.17) to CZK (0.04): 36,109.1225 koruna.
        assertEquals("CZK36109.12", formatter.format(pounds))
        assertEquals("CZK36,109.12", formatter.format(pounds, withGrouping = true))
        assertEquals("CZK36109", formatter.format(pounds, rounded = true))
        assertEquals("+CZK36109.12", formatter.format(pounds, signed = true))
        assertEquals("\u2212CZK36109.12", formatter.format(Money(-1234.5, CurrencyCode("GBP"))))
        assertEquals("36109.12", formatter.format(pounds, withSymbol = false))
        assertEquals("36109.12 Czech Koruna", formatter.format(pounds, pronounceSymbol = true))

        assertEquals("£1,234.50", formatter.formatWithoutConversion(pounds))
        assertEquals("£20", formatter.formatWithoutConversion(Money(20.0, CurrencyCode("GBP")), removeMarginalZeros = true))
        assertEquals("£20.50", formatter.formatWithoutConversion(Money(20.5, CurrencyCode("GBP")), removeMarginalZeros = true))
        assertEquals("£\u00A020.00", formatter.formatWithoutConversion(Money(20.0, CurrencyCode("GBP")), withSpace = true))
        // Precision comes from the currency list: yen have no fraction (rounded half to even).
        assertEquals("¥1,234", formatter.formatWithoutConversion(Money(1234.5, CurrencyCode("JPY"))))
    }
}
