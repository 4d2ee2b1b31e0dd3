package com.evtevia.skypicker.logging.configuration

import com.draviria.mobile.util.model.JsonObject
import java.util.Locale

/**
 * Structure for keeping user info to be used for logging.
 * @param visitorId id of the visitor.
 * @param googleAdvertisingId Google advertising id of the device.
 * @param deviceMarket device market.
 * @param affilId affiliate id.
 * @param installSource install source.
 * @param installCampaign install campaign.
 * @param currentLocale current locale, device default if not given.
 * @param currentLocaleCode locale code in the form language-country.
 * @param currentCurrencyCode current currency code.
 * @param defaultDeparture default departure places.
 * @param numberOfBookings number of account bookings.
 * @param numberOfWatchdogs number of account watchdogs.
 */
data class UserInfo(
        val visitorId: String = "",
        val googleAdvertisingId: String = "",
        val deviceMarket: String = "",
        val affilId: String = "",
        val installSource: String = "",
        val installCampaign: String = "",
        val currentLocale: Locale = Locale.getDefault(),
        val currentLocaleCode: String = getLocaleCode(Locale.getDefault()),
        val currentCurrencyCode: String = "",
        val defaultDeparture: List<String> = listOf(),
        val interests: List<String> = listOf(),
        val regions: List<String> = listOf(),
        val numberOfBookings: Int = 0,
        val numberOfWatchdogs: Int = 0,
        val hasActiveBooking: Boolean = false,
        val activeBookingPhase: String = "",
        val isLoggedIn: Boolean = false,
        val accountId: String = "",
        val email: String = "",
        val arePushNotificationsEnabled: Boolean = false,
        val isLocationAccessEnabled: Boolean = false,
        val isInternetConnectionAvailable: Boolean = false
) : JsonObject() {

    /**
     * Kept in the companion so the constructor default for currentLocaleCode can call it before
     * any instance exists.
     */
    companion object {
        /**
         * That default always reads the device default locale, so passing a different
         * currentLocale alone leaves currentLocaleCode unchanged.
         */
        fun getLocaleCode(currentLocale: Locale): String {
            // English in the United States gives "en-US"; a locale without a country gives "en-",
            // because Locale.getCountry returns an empty string.
            return currentLocale.language + "-" + currentLocale.country
        }
    }
}
