/*
 * Loads the currency list in prepare() and turns a stored code into a selected currency, which it
 * publishes through a state flow. Conversions between two currencies always go through euros: from
 * the source currency to euros, then from euros to the target. prepare() has to run first, because
 * until then the map is empty, every lookup returns null and the selection stays a bare EUR.
 * selectCurrency() stores the code and then resolves it again. Formatting an unknown code gives
 * plain two-decimal text instead of throwing.
 */
package com.draviria.android.feature.currency.impl.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.ICurrencyHelper.SetBy
import com.draviria.android.feature.currency.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.CurrencyFormatter
import com.draviria.android.shared.money.ui.formatMoney
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Holds the currencies (loaded once as an app prerequisite: from the server, else from the bundled
 * files) and the user's selected currency, stored under the same preference key the old
 * PreferencesHelper uses.
 */
internal class CurrencyHelper(
    private val currenciesRepository: CurrenciesRepository,
    private val resourcesHelper: ResourcesHelper,
    private val sharedPreferences: SharedPreferences,
) : ICurrencyHelper, ICurrencyAppPrerequisite, CurrencyFormatter {

    /**
     * Empty until prepare() has run, so every lookup returns null before then.
     */
    override var currenciesMap: Map<String, Currency> = mapOf()
        /**
         * Only prepare() assigns the map, so it is replaced whole and never edited in place.
         */
        private set

    /**
     * Holds a bare EUR currency until the currencies are loaded.
     */
    private val _currencyState: MutableStateFlow<Pair<ICurrency, SetBy>> =
        MutableStateFlow(Pair(Currency(FALLBACK_CURRENCY), SetBy.APP))
    override val currencyState: StateFlow<Pair<ICurrency, SetBy>> = _currencyState

    override val selectedCurrencyFlow: Flow<ICurrency>
        get() = currencyState.map { it.first }

    /**
     * The cast holds because this class only ever puts Currency instances into the state: the
     * initial bare EUR, an entry from the map, or the bare fallback.
     */
    override val selectedCurrency: Currency
        get() = currencyState.value.first as Currency

    override val selectedCurrencyCode: String
        get() = currencyState.value.first.code

    /**
     * Empty before prepare(), because it is filtered from the map on each read.
     */
    override val enabledCurrencies: List<Currency>
        get() = currenciesMap.values.filter { it.enabled }

    private val preferenceKey: String
        get() = resourcesHelper.getString(R.string.pref_key_selected_currency_code)

    /**
     * A missing preference reads as AUTOMATIC, so on a first start the currency follows the
     * locale.
     */
    private var storedCurrencyCode: String
        get() = sharedPreferences.getString(preferenceKey, null) ?: AUTOMATIC
        set(value) = sharedPreferences.edit { putString(preferenceKey, value) }

    override suspend fun prepare() {
        // The map must be set before the currency is resolved, which looks codes up in it.
        currenciesMap = currenciesRepository.getRemoteCurrencies() ?: currenciesRepository.getLocalCurrencies()
        Timber.d("prepare(): %d currencies", currenciesMap.size)
        // A code the user picked earlier is published as set by APP after a restart, since the
        // stored code does not keep who set it.
        resolveCurrency(storedCurrencyCode, SetBy.APP)
    }

    /**
     * Upper-casing makes "usd" find the same entry as "USD", as long as the map is keyed by
     * upper-case codes.
     */
    override fun findCurrencyByCode(code: String): Currency? =
        currenciesMap[code.uppercase(Locale.ROOT)]

    override fun selectCurrency(code: String, setBy: SetBy) {
        // Stored as given, including "AUTOMATIC", so the locale is consulted again on every start.
        storedCurrencyCode = code
        resolveCurrency(code, setBy)
    }

    override fun convertEuroToSelected(value: Double): Double = selectedCurrency.fromEuro(value)

    override fun convertSelectedToEuro(value: Double): Double = selectedCurrency.toEuro(value)

    /**
     * The name is only used in the error log, and the function reference picks the direction of
     * the conversion.
     */
    override fun convertEuroToProvided(value: Double, providedCurrencyCode: String): Double =
        convertProvided(value, providedCurrencyCode, "convertEuroToProvided", Currency::fromEuro)

    override fun convertProvidedToEuro(value: Double, providedCurrencyCode: String): Double =
        convertProvided(value, providedCurrencyCode, "convertProvidedToEuro", Currency::toEuro)

    private inline fun convertProvided(
        value: Double,
        providedCurrencyCode: String,
        name: String,
        convert: Currency.(Double) -> Double,
    ): Double {
        // Amounts in EUR need no conversion, even when the map has no EUR entry.
        if (FALLBACK_CURRENCY.equals(providedCurrencyCode, ignoreCase = true)) return value
        val currency = findCurrencyByCode(providedCurrencyCode)
        // An unknown code returns the amount unconverted.
        return if (currency == null) {
            Timber.e("%s(): failed to get currency: %s", name, providedCurrencyCode)
            value
        } else {
            currency.convert(value)
        }
    }

    override fun formatInSelected(priceInEur: Double): String =
        formatInProvided(convertEuroToSelected(priceInEur), selectedCurrency)

    /**
     * Two conversions with euros in between. For example, an amount in another currency goes to
     * euros and then to the selected currency. An unknown code passes the amount through
     * unchanged, so it ends up treated as euros.
     */
    override fun formatInSelected(price: Double, amountCurrencyCode: String): String =
        formatInSelected(convertProvidedToEuro(price, amountCurrencyCode))

    override fun formatInSelected(priceInEur: Double, maximumFractionDigits: Int, roundingMode: RoundingMode): String =
        formatInProvided(convertEuroToSelected(priceInEur), selectedCurrency.code, maximumFractionDigits, roundingMode)

    /**
     * A code missing from the map is still formatted, as bare two-decimal text without a symbol.
     */
    override fun formatInProvided(value: Double, currencyCode: String): String =
        findCurrencyByCode(currencyCode)?.let { formatInProvided(value, it) } ?: formatWithoutCurrency(value, currencyCode)

    override fun formatInProvided(value: Double, currency: ICurrency): String = currency.numberFormat.format(value)

    /**
     * Falls back to bare text both when the code is unknown and when the currency gives no custom
     * format.
     */
    override fun formatInProvided(
        value: Double,
        currencyCode: String,
        maximumFractionDigits: Int,
        roundingMode: RoundingMode,
    ): String = findCurrencyByCode(currencyCode)
        ?.getCustomNumberFormat(maximumFractionDigits, roundingMode)
        ?.format(value)
        ?: formatWithoutCurrency(value, currencyCode)

    override fun format(
        money: Money,
        rounded: Boolean,
        withGrouping: Boolean,
        signed: Boolean,
        withSymbol: Boolean,
        pronounceSymbol: Boolean,
    ): String {
        // The currency is read once, so the code and the precision passed below come from the same
        // selection even if it changes meanwhile.
        val currency = selectedCurrency
        return formatMoney(
            value = convertEuroToSelected(convertProvidedToEuro(money.value, money.currency.code)),
            currencyCode = currency.code,
            locale = resourcesHelper.locale,
            precision = currency.precision,
            rounded = rounded,
            withGrouping = withGrouping,
            signed = signed,
            withSymbol = withSymbol,
            pronounceSymbol = pronounceSymbol,
        )
    }

    /**
     * Precision is null for a code missing from the map, and formatMoney gets that null as it is.
     */
    override fun formatWithoutConversion(money: Money, removeMarginalZeros: Boolean, withSpace: Boolean): String =
        formatMoney(
            value = money.value,
            currencyCode = money.currency.code,
            locale = resourcesHelper.locale,
            precision = findCurrencyByCode(money.currency.code)?.precision,
            removeMarginalZeros = removeMarginalZeros,
            withSpace = withSpace,
        )

    private fun formatWithoutCurrency(value: Double, currencyCode: String): String {
        Timber.e("getCurrency(): Missing currency $currencyCode")
        // Rounds half up to two places in the default locale, so 3.456 gives "3.46", or "3,46"
        // where the locale uses a comma.
        return String.format("%.2f", value)
    }

    private fun resolveCurrency(currencyCode: String, setBy: SetBy) {
        val currency = if (currencyCode == AUTOMATIC) {
            // A locale without a country gives no currency, and getCurrencyInstance can also
            // throw. Both cases end in EUR, so AUTOMATIC always has a code to look up.
            val localeCurrencyCode = runCatching { NumberFormat.getCurrencyInstance(resourcesHelper.locale).currency?.currencyCode }
                .getOrNull() ?: FALLBACK_CURRENCY
            findCurrencyByCode(localeCurrencyCode)
        } else {
            findCurrencyByCode(currencyCode)
        }

        // Unknown, rate-less or disabled currencies fall back to EUR.
        val selected = if (currency == null || !currency.hasRate || !currency.enabled) {
            // Builds a bare EUR when the map has no EUR entry, which is the case before prepare()
            // or when the loaded list lacks it.
            findCurrencyByCode(FALLBACK_CURRENCY) ?: Currency(FALLBACK_CURRENCY)
        } else {
            currency
        }
        // The pair carries who made the change, so collectors can tell a user pick from an app or
        // server one.
        _currencyState.value = Pair(selected, setBy)
    }

    companion object {
        const val FALLBACK_CURRENCY = "EUR"
        const val AUTOMATIC = "AUTOMATIC"
    }
}
