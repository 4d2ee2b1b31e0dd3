/*
 * Builds a car rental search URL from trip details. Each instance reads the language and selected
 * currency once, at construction, and sets a fixed base address. buildUrl maps the pick-up and
 * drop-off fields and the ad values to named query parameters. It then removes any value that is
 * empty or exactly "-1" and hands the rest to the inherited buildUrl overload, so a caller can
 * pass -1 to leave a numeric parameter out.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.domain

import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarParams
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.urlbuilder.UrlBuilder

class CarRentalUrlBuilder(
        localeProvider: ILocaleProvider,
        currencyHelper: ICurrencyHelper
) : UrlBuilder() {

    /**
     * These are read only when the builder is created, so this instance does not pick up a later
     * change of language or currency.
     */
    private val preflang: String = localeProvider.languageCode
    private val prefCurrency: String = currencyHelper.selectedCurrencyCode

    init {
        urlBase = "https://rentalcars.com/LoadingSearchResults.do"
    }

    /**
     * Passing -1 as adCamp leaves adcamp out of the URL, because its string "-1" is filtered out
     * below.
     */
    fun buildUrl(carParams: CarParams, adplat: String, adCamp: Int): String {

        val pickUpTime = carParams.pickUpTime
        val pickUpLocationParams = carParams.pickUpLocationParams
        val dropOffTime = carParams.dropOffTime
        val dropOffLocationParams = carParams.dropOffLocationParams
        val pickUpKey = pickUpLocationParams.placeKey
        // An empty drop-off key falls back to the pick-up key: pick-up "abc" with drop-off ""
        // gives dropFtsEntry "abc". If both keys are empty, the entry stays empty and is filtered
        // out.
        val dropoffKey = dropOffLocationParams.placeKey.ifEmpty { null } ?: pickUpKey

        // Each date is split into separate year, month, day, hour and minute parameters, and every
        // key is distinct. Any value whose string form is "-1" is dropped by the filter below.
        val params = mapOf(
                "emptySearchResults" to "true",
                "fromLocChoose" to "true",
                "preflang" to preflang,
                "prefcurrency" to prefCurrency,
                "driversAge" to carParams.driverAge.toString(),
                "ftsSearch" to pickUpLocationParams.searchType,
                "ftsType" to pickUpLocationParams.placeType,
                "dropFtsSearch" to dropOffLocationParams.searchType,
                "dropFtsType" to dropOffLocationParams.placeType,
                "puYear" to pickUpTime.year.toString(),
                "puMonth" to pickUpTime.monthOfYear.toString(),
                "puDay" to pickUpTime.dayOfMonth.toString(),
                "puHour" to pickUpTime.hourOfDay.toString(),
                "puMinute" to pickUpTime.minuteOfHour.toString(),
                "doYear" to dropOffTime.year.toString(),
                "doMonth" to dropOffTime.monthOfYear.toString(),
                "doDay" to dropOffTime.dayOfMonth.toString(),
                "doHour" to dropOffTime.hourOfDay.toString(),
                "doMinute" to dropOffTime.minuteOfHour.toString(),
                "affiliateCode" to AFFILIATE_CODE,
                "ftsEntry" to pickUpKey,
                "dropFtsEntry" to dropoffKey,
                "searchType" to "A",
                "adplat" to adplat,
                "adcamp" to adCamp.toString(),
                "coordinates" to pickUpLocationParams.coordinates,
                "dropCoordinates" to dropOffLocationParams.coordinates,
                "city" to pickUpLocationParams.city,
                "dropCity" to dropOffLocationParams.city,
                "country" to pickUpLocationParams.country,
                "dropCountry" to dropOffLocationParams.country,
                "locationName" to pickUpLocationParams.name,
                "dropLocationName" to dropOffLocationParams.name
        )

        // drop empty parameters and unset ("-1") values
        return buildUrl(
                urlBase,
                params
                        .filter { it.value.isNotEmpty() && it.value != "-1" }
        )
    }

    private companion object {
        /**
         * This is sent as affiliateCode on every URL, and because it is not empty it is never
         * filtered out.
         */
        const val AFFILIATE_CODE = "AFFILIATE_CODE_PLACEHOLDER"
    }
}
