/*
 * Looks up cities for a search text. getCities sends the text, a Basic Authorization header and a
 * language code to the autocomplete endpoint. It keeps only results whose type is "city" and that
 * carry both coordinates, and maps each one to a City. The header is built once, on first use. The
 * language falls back to English when the locale's code is not in the supported list.
 */
package com.draviria.android.feature.hotels.impl.domain.repository

import com.draviria.android.feature.hotels.api.domain.City
import com.draviria.android.feature.hotels.api.repository.IHotelsRepository
import com.draviria.android.feature.hotels.impl.domain.service.HotelsBookingService
import com.draviria.android.feature.hotels.impl.network.BookingAutocompleteResponse
import com.draviria.android.shared.base.locale.ILocaleProvider
import okio.ByteString.Companion.encode

internal class HotelsRepository(
    private val hotelsService: HotelsBookingService,
    private val localeProvider: ILocaleProvider
) : IHotelsRepository {

    // Basic auth header value for the autocomplete endpoint
    private val credentials by lazy {
        "Basic " + "$CREDENTIALS_USERNAME:$CREDENTIALS_PASSWORD"
            .encode(Charsets.ISO_8859_1)
            .base64()
    }

    /**
     * This is read on every call, so a locale change applies to the next request; for example
     * "en-gb" passes through, while "en-au" or "EN" become "en" because the list check is exact
     * and case-sensitive.
     */
    private val languageCode: String get() = localeProvider.languageCode.takeIf { it in ALLOWED_LANGUAGES } ?: LANGUAGE_ENGLISH

    override suspend fun getCities(query: String): List<City> =
        hotelsService.getAutocomplete(credentials, query, languageCode)
            .result
            .filter { it.type == BOOKING_AC_CITY_TYPE }
            .filter { it.latitude != null && it.longitude != null }
            .map { autocompleteResult -> autocompleteResult.toCity() }

    private fun BookingAutocompleteResponse.AutocompleteResult.toCity(): City =
        City(
            id = id,
            name = cityName,
            country = country,
            countryName = countryName,
            location = City.Coordinates(lat = latitude, lng = longitude)
        )

    private companion object {
        private const val BOOKING_AC_CITY_TYPE = "city"
        private const val CREDENTIALS_USERNAME = "YOUR_USERNAME"
        private const val CREDENTIALS_PASSWORD = "YOUR_PASSWORD"
        private const val LANGUAGE_ENGLISH = "en"

        private val ALLOWED_LANGUAGES = listOf(
            "ar", "bg", "ca", "cs", "da", "de", "el", "en", "en-gb", "en-us",
            "es", "es-ar", "et", "fi", "fr", "he", "hr", "hu", "id", "is", "it",
            "ja", "ko", "lt", "lv", "ms", "nl", "no", "pl", "pt", "pt-br",
            "pt-pt", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr",
            "uk", "vi", "zh", "zh-cn", "zh-tw"
        )
    }
}
