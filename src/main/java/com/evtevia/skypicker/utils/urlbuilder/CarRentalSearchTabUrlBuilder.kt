/*
 * Builds a car-rental search URL from the pick-up and drop-off locations, the date-times, the
 * driver's age and the locale language, with fixed affiliate and search-type flags. The
 * constructor copies every value into fields once, so later changes to the search params do not
 * affect the URL. buildUrl then hands the fixed base address and the parameter map to the
 * inherited builder.
 */
package com.evtevia.skypicker.utils.urlbuilder

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.cars.model.CarsSearchParams

class CarRentalSearchTabUrlBuilder(carsSearchParams: CarsSearchParams, localesHelper: LocalesHelper,
                                   private val adplat: String, private val adCamp: Int) : UrlBuilder() {
    private val preflang: String
    private val driversAge: Int
    private val ftsLocationSearch: Long
    private val ftsSearch: String
    private val ftsType: String
    private val dropFtsLocationSearch: Long
    private val dropFtsSearch: String
    private val dropFtsType: String
    private val ftsEntry: String
    private val dropFtsEntry: String
    private val puYear: Int
    private val puMonth: Int
    private val puDay: Int
    private val puHour: Int
    private val puMinute: Int
    private val doYear: Int
    private val doMonth: Int
    private val doDay: Int
    private val doHour: Int
    private val doMinute: Int

    /**
     * Each date-time is split into separate year, month, day, hour and minute fields because the
     * target URL expects each part as its own query parameter.
     */
    init {
        val locale = localesHelper.locale
        preflang = locale.language
        driversAge = carsSearchParams.driverAge
        ftsLocationSearch = carsSearchParams.pickUpLocationParams.locationId
        ftsSearch = carsSearchParams.pickUpLocationParams.searchType
        ftsType = carsSearchParams.pickUpLocationParams.placeType
        dropFtsLocationSearch = carsSearchParams.dropOffLocationParams.locationId
        dropFtsSearch = carsSearchParams.dropOffLocationParams.searchType
        dropFtsType = carsSearchParams.dropOffLocationParams.placeType
        ftsEntry = carsSearchParams.pickUpLocationParams.placeKey
        dropFtsEntry = carsSearchParams.dropOffLocationParams.placeKey
        val pick = carsSearchParams.pickUpDateTime
        puYear = pick.year
        puMonth = pick.monthOfYear
        puDay = pick.dayOfMonth
        puHour = pick.hourOfDay
        puMinute = pick.minuteOfHour
        val doff = carsSearchParams.dropOffDateTime
        doYear = doff.year
        doMonth = doff.monthOfYear
        doDay = doff.dayOfMonth
        doHour = doff.hourOfDay
        doMinute = doff.minuteOfHour
        urlBase = "https://www.rentalcars.com/LoadingSearchResults.do"
    }

    /**
     * Every call rebuilds the map from the fields captured in init, so repeated calls give the
     * same URL.
     */
    fun buildUrl(): String {
        return buildUrl(urlBase, getMapParams())
    }

    /**
     * listOfNotNull drops the adcamp pair when adCamp is zero or negative. For example, adCamp 0
     * gives no adcamp key and adCamp 12 gives adcamp=12. toMap keeps the list order. Numeric ids
     * and date parts are turned into plain decimal strings.
     */
    private fun getMapParams(): Map<String, String> {
        return listOfNotNull(
                "emptySearchResults" to "true",
                "fromLocChoose" to "true",
                "preflang" to preflang,
                "driversAge" to driversAge.toString(),
                "ftsSearch" to ftsSearch,
                "ftsLocationSearch" to ftsLocationSearch.toString(),
                "ftsType" to ftsType,
                "dropFtsSearch" to dropFtsSearch,
                "dropFtsLocationSearch" to dropFtsLocationSearch.toString(),
                "dropFtsType" to dropFtsType,
                "puYear" to puYear.toString(),
                "puMonth" to puMonth.toString(),
                "puDay" to puDay.toString(),
                "puHour" to puHour.toString(),
                "puMinute" to puMinute.toString(),
                "doYear" to doYear.toString(),
                "doMonth" to doMonth.toString(),
                "doDay" to doDay.toString(),
                "doHour" to doHour.toString(),
                "doMinute" to doMinute.toString(),
                "affiliateCode" to "skypicker",
                "ftsEntry" to ftsEntry,
                "dropFtsEntry" to dropFtsEntry,
                "searchType" to "manytomanysearch",
                "adplat" to adplat,
                if (adCamp > 0) "adcamp" to adCamp.toString() else null
        ).toMap()
    }
}
