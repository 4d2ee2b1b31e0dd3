/*
 * Builds a parking-booking URL that carries an airport code, optional UTM tags and a start and end
 * date and time for parking. The primary constructor sets the base address, the affiliate and a
 * source path chosen from the user's language. The secondary constructor then fills in the airport
 * and the start time from the drop-off route and the end time from the pick-up route. The fluent
 * setters can override these values before buildUrl runs. Empty or unset values are left out of
 * the query.
 */
package com.evtevia.skypicker.utils.urlbuilder

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.realm.RRoute
import org.joda.time.LocalDateTime
import timber.log.Timber
import java.util.Locale

class ParkCloudUrlBuilder(localesHelper: LocalesHelper, kiwiProductIdLong: Long?) : UrlBuilder() {
    private lateinit var source: String
    private var iataCode: String? = null
    private var utmMedium: String? = null
    private var utmCampaign: String? = null
    private var startDate: String? = null
    private var startTime: String? = null
    private var endDate: String? = null
    private var endTime: String? = null
    private lateinit var affiliate: String

    init {
        initialize(localesHelper, kiwiProductIdLong)
    }

    /**
     * Delegating to the primary constructor first makes sure source and affiliate are set before
     * any route-derived fields. Either route may be null, and then its side of the parking window
     * is left unset.
     */
    constructor(localesHelper: LocalesHelper, dropOffRoute: RRoute?, pickupRoute: RRoute?, kiwiProductIdLong: Long?,
                unitsHelper: UnitsHelper) : this(localesHelper, kiwiProductIdLong) {
        if (dropOffRoute != null) {
            updateFromDropOffRoute(dropOffRoute, unitsHelper)
        }
        if (pickupRoute != null) {
            updateFromPickupRoute(pickupRoute, unitsHelper)
        }
    }

    fun buildUrl(): String? {
        Timber.d("buildUrl()")
        return buildUrl(urlBase, paramsMap)
    }

    /**
     * Calling this after the secondary constructor replaces the station id taken from the drop-off
     * route.
     */
    fun iataCode(iataCode: String): ParkCloudUrlBuilder {
        this.iataCode = iataCode
        return this
    }

    fun utmMedium(utmMedium: String): ParkCloudUrlBuilder {
        this.utmMedium = utmMedium
        return this
    }

    fun utmCampaign(utmCampaign: String): ParkCloudUrlBuilder {
        this.utmCampaign = utmCampaign
        return this
    }

    /**
     * Recomputed on every access. Null or empty optional values are skipped, while source and
     * affiliate are always present because initialize assigns both.
     */
    private val paramsMap: Map<String, String>
        get() {
            val params = mutableMapOf<String, String>()
            if (!iataCode.isNullOrEmpty()) {
                params["location"] = iataCode!!
            }
            if (!utmCampaign.isNullOrEmpty()) {
                params["utm_campaign"] = utmCampaign!!
            }
            if (!utmMedium.isNullOrEmpty()) {
                params["utm_medium"] = utmMedium!!
            }
            if (!startDate.isNullOrEmpty()) {
                params["startdate"] = startDate!!
            }
            if (!startTime.isNullOrEmpty()) {
                params["starttime"] = startTime!!
            }
            if (!endDate.isNullOrEmpty()) {
                params["enddate"] = endDate!!
            }
            if (!endTime.isNullOrEmpty()) {
                params["endtime"] = endTime!!
            }
            params["source"] = source
            params["affiliate"] = affiliate
            return params
        }

    /**
     * Parking starts 3 hours before departure, or 15 minutes from now if that moment has already
     * passed. Example: departure at 10:00 and now 08:00 gives 07:00, which is already past, so the
     * start becomes 08:15. The departure must be non-null, or the !! throws. The route time is
     * multiplied by 1000 before it is converted.
     */
    private fun updateFromDropOffRoute(route: RRoute, localeHelper: UnitsHelper) {
        val departure = route.departure
        iataCode = departure!!.stationId
        val now = LocalDateTime.now()
        val parkingDate = (departure.time * 1000).toLocalDateTime().minusHours(3)
        if (now.isAfter(parkingDate)) {
            val parkingMinimum = now.plusMinutes(15)
            startDate = localeHelper.formatTimeWithPattern(parkingMinimum, "YYYY-MM-dd", Locale.ROOT)
            startTime = localeHelper.formatTime(parkingMinimum, UnitsHelper.TimeOutput.TIME, UnitsHelper.TimeStyle.SHORT)
        } else {
            startDate = localeHelper.formatTimeWithPattern(parkingDate, "YYYY-MM-dd", Locale.ROOT)
            startTime = localeHelper.formatTime(parkingDate, UnitsHelper.TimeOutput.TIME, UnitsHelper.TimeStyle.SHORT)
        }
    }

    /**
     * Parking ends 1 hour after arrival. If that moment is already past, it ends 7 days from now
     * instead. Example: arrival at 14:00 and now 16:00 gives 15:00, which is past, so the end
     * becomes 16:00 a week later.
     */
    private fun updateFromPickupRoute(route: RRoute, localeHelper: UnitsHelper) {
        val now = LocalDateTime.now()
        val arrivalDate = (route.arrival!!.time * 1000).toLocalDateTime().plusHours(1)
        if (now.isAfter(arrivalDate)) {
            val arrivalWeekLater = now.plusDays(7)
            endDate = localeHelper.formatTimeWithPattern(arrivalWeekLater, "YYYY-MM-dd", Locale.ROOT)
            endTime = localeHelper.formatTime(arrivalWeekLater, UnitsHelper.TimeOutput.TIME, UnitsHelper.TimeStyle.SHORT)
        } else {
            endDate = localeHelper.formatTimeWithPattern(arrivalDate, "YYYY-MM-dd", Locale.ROOT)
            endTime = localeHelper.formatTime(arrivalDate, UnitsHelper.TimeOutput.TIME, UnitsHelper.TimeStyle.SHORT)
        }
    }

    /**
     * super.initialize runs first, then the fields of this class are set. The source gets a
     * language suffix only when the matched code is not en-GB. For example, a German language
     * gives kiwi.parkvia.com/de-DE, and English or an unmatched language keeps kiwi.parkvia.com.
     */
    private fun initialize(helper: LocalesHelper, kiwiProductIdLong: Long?) {
        super.initialize(kiwiProductIdLong)
        urlBase = "https://direct.parkcloud.com/book/engine.aspx"
        affiliate = "skypicker"
        source = "kiwi.parkvia.com"
        val languageCountryCodeForParkingAffiliate = getLanguageCountryCodeForParkingAffiliate(helper.languageCode)
        // en-GB is the default source, other languages get their own suffix
        if (ALLOWED_LANG_COUNTRY_CODES_PARKING[2] != languageCountryCodeForParkingAffiliate) {
            source = "$source/$languageCountryCodeForParkingAffiliate"
        }
    }

    companion object {
        private val ALLOWED_LANG_COUNTRY_CODES_PARKING = arrayOf("cs-CZ", "nl-NL", "en-GB", "fr-FR", "de-DE", "hu-HU", "it-IT", "lt-LT", "pl-PL", "pt-PT", "ro-RO", "ru-RU", "es-ES", "tr-TR")

        /**
         * Lowercases the language code, treating null or empty as "en", and returns the first
         * allowed code that starts with it. For example, "FR" gives "fr-FR". A language with no
         * match, such as "ja", falls back to en-GB.
         */
        private fun getLanguageCountryCodeForParkingAffiliate(realLanguageCode: String?): String {
            val languageCodeGlobal = (if (realLanguageCode.isNullOrEmpty()) "en" else realLanguageCode!!.lowercase())
            for (code in ALLOWED_LANG_COUNTRY_CODES_PARKING) {
                if (code.startsWith(languageCodeGlobal)) {
                    return code
                }
            }
            return ALLOWED_LANG_COUNTRY_CODES_PARKING[2] // en-GB
        }
    }
}
