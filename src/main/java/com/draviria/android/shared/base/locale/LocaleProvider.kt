package com.draviria.android.shared.base.locale

import android.content.Context
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.utils.extension.getLocale
import com.draviria.android.shared.utils.extension.getLocaleCode
import com.evtevia.skypicker.constant.LocationApiLocalesTable
import com.skypicker.main.R
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The locale the app was started with. A change of locale ends the process (App), so it is read
 * once.
 */
class LocaleProvider(private val context: Context) : ILocaleProvider {

    private val locale: Locale = context.getLocale()

    override val languageCode: String = locale.language
    override val countryCode: String = locale.country
    override val localeCode: String = locale.getLocaleCode()

    /**
     * The locale the app's resources are resolved in.
     */
    override val resourceLocaleCode: String
        get() = context.getLocale().getLocaleCode()

    override val localeFlow: Flow<Locale> = flowOf(locale)

    /**
     * "44,GB" gives GB the phone code "+44"; a later entry for the same country wins.
     */
    private val phoneCodes: Map<String, String> by lazy {
        context.resources.getStringArray(R.array.country_phone_codes).associate { entry ->
            val parts = entry.split(",")
            parts[1].trim() to "+${parts[0].trim()}"
        }
    }

    override fun getNationalityByCode(code: String): Nationality? {
        val countryCode = code.uppercase(Locale.ROOT)
        val phoneCode = phoneCodes[countryCode] ?: return null
        return Nationality(countryCode, Locale("", countryCode).getDisplayCountry(locale), phoneCode)
    }

    override fun getStatesOf(countryCode: String): List<CountryState> = COUNTRY_STATES[countryCode].orEmpty()

    /**
     * An exact "lang-COUNTRY" match first, then the first key starting with the locale code, then
     * the first English or US value.
     */
    override fun getLocationsApiLocale(): String {
        val table = LocationApiLocalesTable.locationsApiLocaleCode
        table[localeCode]?.let { return it }
        table.entries.firstOrNull { it.key.startsWith(localeCode) }?.let { return it.value }
        return table.values.map { it.lowercase() }.firstOrNull { it.startsWith("en") || it.startsWith("us") }.orEmpty()
    }
}
