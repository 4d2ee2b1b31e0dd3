package com.draviria.android.shared.base.locale

import com.draviria.android.shared.base.domain.model.CountryState
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * The app's locale and the country data that depends on it.
 */
interface ILocaleProvider {
    val languageCode: String
    val countryCode: String
    val localeCode: String
    val resourceLocaleCode: String
    val localeFlow: Flow<Locale>

    fun getNationalityByCode(code: String): Nationality?

    fun getStatesOf(countryCode: String): List<CountryState>

    fun getLocationsApiLocale(): String
}
