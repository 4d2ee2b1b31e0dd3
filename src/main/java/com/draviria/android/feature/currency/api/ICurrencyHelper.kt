package com.draviria.android.feature.currency.api

import com.draviria.android.shared.money.domain.Money as SharedMoney
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The currencies the app knows, the one the user shows prices in, and conversion and formatting
 * of amounts. Amounts without a currency code are in euros.
 */
interface ICurrencyHelper {

    enum class SetBy {
        APP, USER, SERVER
    }

    /**
     * The selected currency and who selected it.
     */
    val currencyState: StateFlow<Pair<ICurrency, SetBy>>

    val selectedCurrencyFlow: Flow<ICurrency>

    val selectedCurrency: ICurrency

    val selectedCurrencyCode: String

    val currenciesMap: Map<String, ICurrency>

    /**
     * The currencies a user may pick.
     */
    val enabledCurrencies: List<ICurrency>

    fun findCurrencyByCode(code: String): ICurrency?

    /**
     * Selects and stores [code]; "AUTOMATIC" follows the currency of the app's locale.
     */
    fun selectCurrency(code: String, setBy: SetBy)

    fun convertEuroToSelected(value: Double): Double

    fun convertSelectedToEuro(value: Double): Double

    fun convertEuroToProvided(value: Double, providedCurrencyCode: String): Double

    fun convertProvidedToEuro(value: Double, providedCurrencyCode: String): Double

    fun convertProvidedToEuro(price: SharedMoney): Double = convertProvidedToEuro(price.value, price.currency.code)

    fun formatInSelected(priceInEur: Double): String

    fun formatInSelected(price: Double, amountCurrencyCode: String): String

    fun formatInSelected(price: SharedMoney): String = formatInSelected(price.value, price.currency.code)

    fun formatInSelected(priceInEur: Double, maximumFractionDigits: Int, roundingMode: RoundingMode): String

    fun formatInProvided(value: Double, currencyCode: String): String

    fun formatInProvided(value: Double, currency: ICurrency): String

    fun formatInProvided(value: Double, currencyCode: String, maximumFractionDigits: Int, roundingMode: RoundingMode): String
}
