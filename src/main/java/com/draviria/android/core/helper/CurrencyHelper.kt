package com.draviria.android.core.helper

import com.draviria.android.account.tracking.AccountEventTracker
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.Initializable
import com.draviria.android.core.currency.CurrenciesRepository
import com.draviria.android.core.currency.Currency
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class CurrencyHelper(
    private val preferencesHelper: PreferencesHelper,
    private val currenciesRepository: CurrenciesRepository,
    private val resourcesHelper: ResourcesHelper,
    private val eventHelper: EventHelper,
    private val accountEventTracker: AccountEventTracker
) : Helper(), Initializable {

    enum class SetBy {
        APP, USER, SERVER
    }

    /**
     * Empty until initialize succeeds, so every lookup returns null before then.
     */
    var currenciesMap = mapOf<String, Currency>()
        private set

    /**
     * Holds a bare EUR currency until the repository data is resolved.
     */
    private val _currencyState: MutableStateFlow<Pair<Currency, SetBy>> =
        MutableStateFlow(Pair(Currency(FALLBACK_CURRENCY), SetBy.APP))
    val currencyState: StateFlow<Pair<Currency, SetBy>> = _currencyState

    val selectedCurrencyFlow: Flow<Currency>
        get() = currencyState.map { it.first }

    val currencyObservable: Observable<Pair<Currency, SetBy>>
        get() = _currencyState.asObservable()

    val selectedCurrency: Currency
        get() {
            return currencyState.value.first
        }

    val selectedCurrencyCode: String
        get() {
            return currencyState.value.first.code
        }

    val enabledCurrencies: List<Currency>
        get() = currenciesMap.values.filter { it.enabled }

    override fun initialize(): Completable {
        return super.initialize()
            .andThen(rxSingle { currenciesRepository.getCurrencies() })
            .doOnSuccess { currencies ->
                Timber.d("initialize()")
                // The map must be set before initializeCurrency, because resolveCurrency looks
                // codes up in it.
                currenciesMap = currencies
                initializeCurrency()
            }.ignoreElement()
    }

    fun initializeCurrency() {
        resolveCurrency(preferencesHelper.selectedCurrencyCode, SetBy.APP)
    }

    fun getCurrency(code: String): Currency? {
        // Lookups are upper-cased, so "eur" and "EUR" find the same entry.
        return currenciesMap[code.uppercase(Locale.ROOT)]
    }

    fun selectCurrency(newCurrency: String, setBy: SetBy) {
        // Stored as given, including "AUTOMATIC", so the locale is consulted again on every
        // initialization.
        preferencesHelper.selectedCurrencyCode = newCurrency
        resolveCurrency(newCurrency, setBy)
    }

    fun convertEuroToSelected(value: Double): Double {
        return selectedCurrency.fromEuro(value)
    }

    fun convertSelectedToEuro(value: Double): Double {
        return selectedCurrency.toEuro(value)
    }

    fun convertEuroToProvided(value: Double, providedCurrencyCode: String): Double {
        // Matches case-insensitively and works even when the map has no EUR entry.
        if (FALLBACK_CURRENCY.equals(providedCurrencyCode, ignoreCase = true)) {
            // amounts in EUR need no conversion
            return value
        }
        val currency = getCurrency(providedCurrencyCode)
        // An unknown code returns the amount unconverted, still in its original units.
        return if (currency == null) {
            Timber.e("convertProvidedToEuro(): failed to get currency: %s", providedCurrencyCode)
            value
        } else {
            currency.fromEuro(value)
        }
    }

    fun convertProvidedToEuro(value: Double, providedCurrencyCode: String): Double {
        if (FALLBACK_CURRENCY.equals(providedCurrencyCode, ignoreCase = true)) {
            // amounts in EUR need no conversion
            return value
        }
        val currency = getCurrency(providedCurrencyCode)
        return if (currency == null) {
            Timber.e("convertProvidedToEuro(): failed to get currency: %s", providedCurrencyCode)
            value
        } else {
            currency.toEuro(value)
        }
    }

    fun formatInSelected(priceInEur: Double): String {
        val price = convertEuroToSelected(priceInEur)
        return formatInProvided(price, selectedCurrency)
    }

    fun formatInSelected(price: Double, amountCurrencyCode: String): String {
        // The amount goes through EUR, e.g. USD to EUR, then EUR to the selected currency.
        return formatInSelected(convertProvidedToEuro(price, amountCurrencyCode))
    }

    fun formatInSelected(
        priceInEur: Double,
        maximumFractionDigits: Int,
        roundingMode: RoundingMode
    ): String {
        val price = convertEuroToSelected(priceInEur)
        return formatInProvided(price, selectedCurrency.code, maximumFractionDigits, roundingMode)
    }

    fun formatInProvided(value: Double, currencyCode: String): String {
        val currency = getCurrency(currencyCode)

        return currency?.let {
            formatInProvided(value, currency)
        } ?: formatWithoutCurrency(value, currencyCode)
    }

    fun formatInProvided(value: Double, currency: Currency): String {
        return currency.numberFormat.format(value)
    }

    fun formatInProvided(
        value: Double,
        currencyCode: String,
        maximumFractionDigits: Int,
        roundingMode: RoundingMode
    ): String {
        val currency = getCurrency(currencyCode)

        return currency?.let {
            currency.getCustomNumberFormat(
                maximumFractionDigits,
                roundingMode
            ).format(value)
        } ?: formatWithoutCurrency(value, currencyCode)
    }

    private fun formatWithoutCurrency(value: Double, currencyCode: String): String {
        Timber.e("getCurrency(): Missing currency $currencyCode")
        // Uses the default locale, so 3.5 may print as "3.50" or "3,50".
        return String.format("%.2f", value)
    }

    private fun resolveCurrency(currencyCode: String, setBy: SetBy) {
        // "AUTOMATIC" takes the currency of the resources locale, or EUR when the locale has none.
        val currency = if (currencyCode == "AUTOMATIC") {
            val currencyFormat =
                NumberFormat.getCurrencyInstance(resourcesHelper.locale)
            val localeCurrencyCode = currencyFormat.currency?.currencyCode ?: FALLBACK_CURRENCY
            getCurrency(localeCurrencyCode)
        } else {
            getCurrency(currencyCode)
        }

        // Unknown, rate-less or disabled currencies fall back to EUR. The map must contain EUR,
        // otherwise the !! throws.
        val selectedCurrency = if (currency == null || !currency.hasRate || !currency.enabled)
            getCurrency(FALLBACK_CURRENCY)!!
        else
            currency

        val newValue = Pair(selectedCurrency, setBy)
        // A Pair differing only in SetBy still counts as a change and is emitted. The event code
        // below is set even when nothing changed.
        if (newValue != currencyState.value) {
            _currencyState.value = newValue
            // Only user choices are tracked, not app or server ones.
            if (setBy == SetBy.USER) {
                accountEventTracker.onCurrencySet(Source.ACCOUNT, selectedCurrency.code)
            }
        }
        eventHelper.setCurrentCurrencyCode(selectedCurrency.code)
    }

    companion object {

        const val FALLBACK_CURRENCY = "EUR"
    }
}
