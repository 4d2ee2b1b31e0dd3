/*
 * Stores app state in SharedPreferences under keys taken from string resources. The state covers
 * flags, timestamps, booking event parameters, debug settings and Moshi-serialized objects. Most
 * values are delegated properties backed by the base class; JSON lists, airport data and the user
 * token are handled by explicit methods. The user token is kept in SecurePreferences, with a plain
 * key as fallback, and every read or write of it first moves any plain token into secure storage.
 * initialize() runs on the io scheduler, makes sure a UUID visitor id exists and clears the
 * booking event parameters left from the previous session.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.StringRes

import com.draviria.android.booking.deeplink.model.DeeplinkExternalClickId
import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.android.core.Initializable
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.android.initialization.model.Version
import com.draviria.android.messaging.model.MessagingToken
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.hotel.network.Hotel
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.android.search.travelform.model.TravelParamsBundle
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.mobile.util.exception.ProcessedJsonDataException
import com.skypicker.main.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.model.SearchBannerKeys
import com.evtevia.skypicker.model.affils.Address
import com.evtevia.skypicker.model.exploreairport.network.AirportModel
import com.evtevia.skypicker.model.notification.logic.Message

import de.adorsys.android.securestoragelibrary.SecurePreferences

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.UUID

import org.koin.core.component.get

import timber.log.Timber

/**
 * The context is held only for SecurePreferences calls; every other read and write goes through
 * the preferences passed to the base class.
 */
class PreferencesHelper(
    private val context: Context,
    resources: ResourcesHelper,
    securityHelper: SecurityHelper,
    moshi: Moshi,
    preferences: SharedPreferences
) : BasePreferencesHelper(resources, securityHelper, moshi, preferences), Initializable {

    /**
     * Default values handed to the property delegates below when nothing is stored under a key.
     */
    object Default {

        val BASE_API_URL: String? = null
        val BOOKING_BASE_API_URL: String? = null
        val BOOKING_BASE_ANCILLARIES_API_URL: String? = null
        val LAUNCHPAD_BASE_API_URL: String? = null
        val CARD_TOKENIZATION_BASE_API_URL: String? = null
        val MANAGE_MY_BOOKING_BASE_API_URL: String? = null
        val MANAGE_MY_BOOKING_WEB_URL: String? = null
        val EXPLORE_AIRPORT_BASE_API_URL: String? = null
        val GENERAL_AFFIL_PARAMETERS = AffilParameters(affilId = "skypicker-android")
        val GENERAL_MARKETING_PARAMETERS = MarketingParameters()
        val BOOKING_AFFIL_PARAMETERS = AffilParameters()
        val BOOKING_MARKETING_PARAMETERS = MarketingParameters()
        val REFUND_POLICIES = emptyList<String>()
        val DEEPLINK_EXTERNAL_CLICK_ID = DeeplinkExternalClickId()
        val PENDING_PROMO_CODE = PendingPromocode()
        val SEARCH_BANNER_KEYS = SearchBannerKeys.default
        val SHOWN_PROMOCODES = emptyList<PendingPromocode>()
        val ONBOARDING_FINISHED_SCREEN: Int? = null
        val ACCOUNT_INTERESTS: String? = null
        val ACCOUNT_REGION_INTERESTS: String? = null
        /**
         * The getter runs when the savedCountryCode delegate is built during construction, so the
         * default reflects the device locale at that moment. A later locale change does not alter
         * the default for this instance.
         */
        val SAVED_COUNTRY_CODE: String
            get() {
                return Locale.getDefault().getCountry()
            }

        @JvmField
        val MESSAGING_TOKEN = MessagingToken()
        @JvmField
        val MESSAGING_TOKEN_OLD = MessagingToken()
        @JvmField
        val LATEST_IGNORED_UPDATE_VERSION = Version()
        @JvmField
        val MESSAGES = emptyList<Message>()
        @JvmField
        val LAST_SEARCHED_ADDRESS = emptyList<Address>()
        @JvmField
        val HOTELS = emptyList<Hotel>()
        val HOTELS_DESTINATION: String? = null
        val HOTELS_SEARCH_LINK: String? = null
        val ROOMS_PARAMS: RoomsSearchParams? = null
        val CARS_PARAMS: CarsSearchParams? = null
        val ALL_AIRPORTS_DATA = emptyList<AirportModel>()
        val USER_HOME_LOCATION = null
    }

    /**
     * Builds a time from the debug date and time strings joined by a space, parsed with the
     * pattern dd.MM.yyyy HH:mm. UnitsHelper is resolved from Koin on every read. When the parser
     * returns null, the current wall-clock time is used instead.
     */
    val timeMachineTimestamp: Long
        get() {
            val dateTime = get<UnitsHelper>()
                .convertTextToDateTime(
                    "$timeMachineDate $timeMachineTime",
                    "dd.MM.yyyy HH:mm"
                )
            return dateTime?.millis ?: System.currentTimeMillis()
        }

    //region Access helper
    fun setTravelParamsBundle(travelParamsBundle: TravelParamsBundle) {
        // The whole bundle replaces the stored JSON. apply() updates the in-memory map at once and
        // writes to disk in the background.
        preferences.edit()
            .putString(
                resources.getString(R.string.pref_key_travel_params_bundle),
                moshi.adapter(TravelParamsBundle::class.java).toJson(travelParamsBundle)
            )
            .apply()
    }

    /**
     * A missing key gives defaultBundle, and so does a fromJson result of null. Parse exceptions
     * are not caught here and reach the caller.
     */
    fun getTravelParamsBundle(defaultBundle: TravelParamsBundle): TravelParamsBundle {
        return preferences.getString(
            resources.getString(R.string.pref_key_travel_params_bundle),
            null
        )?.let { moshi.adapter(TravelParamsBundle::class.java).fromJson(it) }
            ?: defaultBundle
    }

    //region Preferences
    var isAppInstallTracked: Boolean by preference(R.string.pref_key_is_app_install_tracked, false)
    /**
     * Defaults to true so a fresh install reads as the first run until a caller stores false.
     */
    var isFirstRun: Boolean by preference(R.string.pref_key_is_first_run, true)
    /**
     * -1 marks that no first-run time has been recorded yet.
     */
    var firstRunTime: Long by preference(R.string.pref_key_first_run_time, -1L)
    var latestIgnoredUpdateVersion: Version by VersionPreferenceDelegate(
        R.string.pref_key_latest_ignored_update_version,
        Default.LATEST_IGNORED_UPDATE_VERSION
    )
    var isAlreadyRated: Boolean by preference(R.string.pref_key_is_already_rated, false)
    /**
     * An empty value is replaced by a generated UUID in initialize(), so readers after
     * initialization see a non-empty id.
     */
    var visitorId: String by securePreference(R.string.pref_key_visitor_id, "")
    /**
     * Migration runs first so a token still under the plain key is moved before the lookup. The
     * secure value wins; the plain key is read only when the secure one is empty, which happens
     * when migration or a secure write failed.
     */
    fun getUserToken(): String {
        migrateUnsecuredUserTokenToSecured()

        return SecurePreferences.getStringValue(
            context,
            resources.getString(R.string.pref_key_user_token_secured),
            ""
        ).orEmpty().ifEmpty {
            preferences.getString(resources.getString(R.string.pref_key_user_token), null).orEmpty()
        }
    }

    /**
     * Migration must come before the write. Otherwise a stale plain token could be moved into
     * secure storage on a later call and overwrite the token set here.
     */
    fun setUserToken(token: String) {
        migrateUnsecuredUserTokenToSecured()

        // An empty token means logout: both the secure and the plain entries are removed, so
        // getUserToken returns "".
        if (token.isEmpty()) {
            SecurePreferences.removeValue(
                context,
                resources.getString(R.string.pref_key_user_token_secured)
            )
            preferences
                .edit()
                .remove(resources.getString(R.string.pref_key_user_token))
                .apply()
            return
        }

        // If the secure write throws, the token goes to the plain key instead. getUserToken falls
        // back to that key, and the next migration attempt tries again to move it into secure
        // storage.
        try {
            SecurePreferences.setValue(
                context,
                resources.getString(R.string.pref_key_user_token_secured),
                token
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to securely store user token. Storing insecurely.")
            preferences.edit()
                .putString(resources.getString(R.string.pref_key_user_token), token)
                .apply()
        }
    }

    var generalAffilParameters: AffilParameters by AffilParametersPreference(
        R.string.pref_key_general_affil_parameters,
        Default.GENERAL_AFFIL_PARAMETERS
    )
    var generalMarketingParameters: MarketingParameters by MarketingParametersPreference(
        R.string.pref_key_general_marketing_parameters,
        Default.GENERAL_MARKETING_PARAMETERS
    )
    var bookingAffilParameters: AffilParameters by AffilParametersPreferenceDelegate(
        R.string.pref_key_booking_affil_parameters,
        Default.BOOKING_AFFIL_PARAMETERS
    )
    var bookingMarketingParameters: MarketingParameters by MarketingParametersPreferenceB(
        R.string.pref_key_booking_marketing_parameters,
        Default.BOOKING_MARKETING_PARAMETERS
    )
    /**
     * The six booking event values from here to bookingAddBagsBannerApplied are removed together
     * by clearBookingEventParameters on every initialize().
     */
    var bookingSearchType: String by preference(R.string.pref_key_booking_search_type, "")
    var bookingSessionId: String by preference(R.string.pref_key_booking_session_id, "")
    var bookingSearchSessionId: String by preference(R.string.pref_key_booking_search_session_id, "")
    var bookingFrontendUserId: String by preference(R.string.pref_key_booking_frontend_user_id, "")
    var bookingAddBagsBannerAvailable: Boolean by preference(
        R.string.pref_key_booking_add_bags_banner_available,
        false
    )
    var bookingAddBagsBannerApplied: Boolean by preference(
        R.string.pref_key_booking_add_bags_banner_applied,
        false
    )
    var refundPolicies: List<String> by StringListPreference(
        R.string.pref_key_booking_refund_policies,
        Default.REFUND_POLICIES
    )
    var pendingPromoCode: PendingPromocode by PendingPromocodePreference(
        R.string.pref_key_pending_promo_code,
        Default.PENDING_PROMO_CODE
    )
    var bookingExternalClickId: DeeplinkExternalClickId by DeeplinkExternalClickIdPreference(
        R.string.pref_key_booking_external_click_id,
        Default.DEEPLINK_EXTERNAL_CLICK_ID
    )
    /**
     * Null means no onboarding screen has been recorded as finished.
     */
    var onboardingFinishedScreen: Int? by NullableIntPreferenceDelegate(
        R.string.pref_key_onboarding_finished_screen,
        Default.ONBOARDING_FINISHED_SCREEN
    )
    var searchBannerKeys: SearchBannerKeys by SearchBannerKeysPreference(
        R.string.pref_key_search_banner_keys,
        Default.SEARCH_BANNER_KEYS
    )
    var shownPromoCodes: List<PendingPromocode> by PendingPromocodeListPreferenceDelegate(
        R.string.pref_key_shown_promocodes,
        Default.SHOWN_PROMOCODES
    )
    var userHomeLocation: String? by NullableStringPreferenceDelegate(
        R.string.pref_key_user_home_location,
        Default.USER_HOME_LOCATION
    )
    /**
     * -1 marks that no places data has been stored yet; the timestamps below start at 0 for the
     * same purpose.
     */
    var placesVersion: Long by preference(R.string.pref_key_places_version, -1L)
    var placesTimestamp: Long by preference(R.string.pref_key_places_timestamp, 0L)
    var placesLocaleCode: String by preference(R.string.pref_key_places_locale_code, "")
    var airlinesLocaleCode: String by preference(R.string.pref_key_airlines_locale_code, "")
    var airlinesTimestamp: Long by preference(R.string.pref_key_airlines_timestamp, 0L)
    var currenciesTimestamp: Long by preference(R.string.pref_key_currencies_timestamp, 0L)
    /**
     * The literal "AUTOMATIC" is stored as the default in place of a real currency code.
     */
    var selectedCurrencyCode: String by preference(
        R.string.pref_key_selected_currency_code,
        "AUTOMATIC"
    )
    var messagingToken: MessagingToken by MessagingTokenPreferenceDelegate(
        R.string.pref_key_messaging_token,
        Default.MESSAGING_TOKEN
    )
    /**
     * Kept under its own key, separate from messagingToken, so the current and previous tokens can
     * be held at the same time.
     */
    var messagingTokenOld: MessagingToken by MessagingTokenPreferenceDelegate2(
        R.string.pref_key_messaging_token_old,
        Default.MESSAGING_TOKEN_OLD
    )
    var bookingsAllTimestamp: Long by preference(R.string.pref_key_bookings_all_timestamp, 0L)
    var bookingsListTimestamp: Long by preference(R.string.pref_key_bookings_list_timestamp, 0L)
    var messages: List<Message> by MessageListPreferenceDelegate(R.string.pref_key_messages, Default.MESSAGES)
    var lastSearchedAddresses: List<Address> by AddressListPreferenceDelegate(
        R.string.pref_key_last_searched_addresses,
        Default.LAST_SEARCHED_ADDRESS
    )
    var savedEmail: String by preference(R.string.pref_key_saved_email, "")
    var savedPhoneCode: String by preference(R.string.pref_key_saved_phone_code, "")
    var savedPhoneNumber: String by preference(R.string.pref_key_phone_number, "")
    /**
     * The default is the device country captured when this helper is created (see
     * Default.SAVED_COUNTRY_CODE).
     */
    var savedCountryCode: String by preference(
        R.string.pref_key_country_code,
        Default.SAVED_COUNTRY_CODE
    )
    var hotelsDestination: String? by preference(
        R.string.pref_key_hotels_destination,
        Default.HOTELS_DESTINATION
    )
    var hotelsSearchLink: String? by preference(
        R.string.pref_key_hotels_search_link,
        Default.HOTELS_SEARCH_LINK
    )
    var allAirportsData: List<AirportModel> by AirportModelListPreferenceDelegate(
        R.string.pref_key_airports,
        Default.ALL_AIRPORTS_DATA
    )
    var recentPlacesFrom: String by preference(R.string.pref_key_recent_places_from, "")
    var recentPlacesTo: String by preference(R.string.pref_key_recent_places_to, "")
    var accountInterests: String? by preference(
        R.string.pref_key_account_interests,
        Default.ACCOUNT_INTERESTS
    )
    var accountRegionInterests: String? by preference(
        R.string.pref_key_account_region_interests,
        Default.ACCOUNT_REGION_INTERESTS
    )
    var isAccountCurrencySyncNeeded: Boolean by preference(
        R.string.pref_key_account_currency_sync_needed,
        false
    )
    var isAccountHomeLocationSyncNeeded: Boolean by preference(
        R.string.pref_key_account_home_location_sync_needed,
        false
    )
    /**
     * The type is inferred as Boolean from the false default.
     */
    var isAccountAllInterestsSyncNeeded by preference(
        R.string.pref_key_account_all_interests_sync_needed,
        false
    )
    var roomsParams: RoomsSearchParams? by NullableRoomsSearchParamsPreferenceDelegate(
        R.string.pref_key_rooms_params, Default.ROOMS_PARAMS
    )
    var carsParams: CarsSearchParams? by NullableCarsSearchParamsPreferenceDelegate(
        R.string.pref_key_cars_params, Default.CARS_PARAMS
    )

    // region Settings (also debug settings)
    fun getString(@StringRes resId: Int): String? {
        return preferences.getString(resources.getString(resId), null)
    }

    /**
     * With the debug time machine on, every caller gets the configured time. With it on but the
     * date or time unparseable, timeMachineTimestamp falls back to the current time.
     */
    val forcedTimestamp: Long get() {
        return if (isTimeMachineEnabled) {
            timeMachineTimestamp
        } else {
            System.currentTimeMillis()
        }
    }

    var isAutoDownloadDocumentsEnabled by preference(R.string.pref_key_document_auto_download, true)
    var isCellularDataEnabled by preference(R.string.pref_key_document_auto_download_cellular, false)
    var isAutoSyncDataEnabled by preference(R.string.pref_key_data_auto_sync, true)

    //region Bagdal
    var isBagdalfEnabled by preference(R.string.pref_key_bagdalf_availability, true)
    /**
     * isTimeMachineEnabled, timeMachineDate and timeMachineTime together feed forcedTimestamp. The
     * date and time strings must match dd.MM.yyyy and HH:mm.
     */
    var isTimeMachineEnabled by preference(R.string.pref_key_debug_time_machine, false)
    var timeMachineDate by preference(R.string.pref_key_debug_time_machine_date, "")
    var timeMachineTime by preference(R.string.pref_key_debug_time_machine_time, "")
    var isOrientationChangeEnabled by preference(
        R.string.pref_key_debug_is_orientation_change_enabled,
        false
    )
    var isAffilsForcedConversionEnabled by preference(
        R.string.pref_key_debug_is_affils_forced_conversion_enabled,
        false
    )
    var isHotelsCarouselsEnabled by preference(R.string.pref_key_debug_is_hotels_carousels_enabled, false)

    // Booking feature flags region
    var isSandboxBookingHidden by preference(R.string.pref_key_debug_is_sandbox_booking_hidden, false)
    var isOnlyMultiCityBookingShown by preference(R.string.pref_key_debug_is_only_multi_city_booking_shown, false)
    var isOnlyBookingWithTransfersShown by preference(R.string.pref_key_debug_is_only_booking_with_transfers_shown, false)

    // My Bookings feature flags region
    var isDownloadAllBookingsEnabled by preference(R.string.pref_key_debug_download_all_bookings, false)
    var isShowTripIndicatorsEnabled by preference(R.string.pref_key_debug_show_trip_indicators, false)
    var isMmbDebugSectionEnabled by preference(R.string.pref_key_debug_mmb_show_debug_section, false)
    var isMmbUnconfirmedServicesListDisplayed by preference(R.string.pref_key_debug_mmb_unconfirmed_additional_bookings, false)
    var isSabotageUpdateInsuranceProcessEnabled by preference(
        R.string.pref_key_debug_mmb_sabotage_update_insurance_process,
        false
    )

    // Payment feature flags region
    var isAlipayAlwaysEnabled by preference(R.string.pref_key_debug_alipay_enabled, false)
    var isPayPalAlwaysEnabled by preference(R.string.pref_key_debug_paypal_enabled, false)

    // Event tracking region
    var bookingDebugAffilId by preference(R.string.pref_key_debug_booking_affilid, "")
    var bookingDebugBookedAt by preference(R.string.pref_key_debug_booking_booked_at, "")

    var isDebugLogsSendingEnabled by preference(R.string.pref_key_debug_debug_logs, false)
    var isCustomEndPointsEnabled by preference(R.string.pref_key_debug_enable_custom_end_points, false)
    /**
     * Each debug URL delegate also gets a check that is true only for non-null, non-blank strings.
     * Its default is null, so no URL override exists unless one is stored.
     */
    var baseApiUrl by preference(R.string.pref_key_debug_api_url_base, Default.BASE_API_URL, { !it.isNullOrBlank() })
    var bookingBaseApiUrl by preference(
        R.string.pref_key_debug_api_url_booking_base,
        Default.BOOKING_BASE_API_URL,
        { !it.isNullOrBlank() }
    )
    var bookingBaseAncillariesApiUrl by preference(
        R.string.pref_key_debug_api_url_booking_ancillaries_base,
        Default.BOOKING_BASE_ANCILLARIES_API_URL,
        { !it.isNullOrBlank() }
    )
    var launchpadBaseApiUrl by preference(
        R.string.pref_key_debug_api_url_launchpad_base,
        Default.LAUNCHPAD_BASE_API_URL,
        { !it.isNullOrBlank() }
    )
    var cardTokenizationBaseApiUrl by preference(
        R.string.pref_key_debug_api_url_card_tokenization_base,
        Default.CARD_TOKENIZATION_BASE_API_URL,
        { !it.isNullOrBlank() }
    )
    var manageMyBookingBaseApiUrl by preference(
        R.string.pref_key_debug_api_url_booking_manage_base,
        Default.MANAGE_MY_BOOKING_BASE_API_URL,
        { !it.isNullOrBlank() }
    )
    var manageMyBookingWebUrl by preference(
        R.string.pref_key_debug_web_url_booking_manage,
        Default.MANAGE_MY_BOOKING_WEB_URL,
        { !it.isNullOrBlank() }
    )
    var exploreAirportBaseApiUrl by preference(
        R.string.pref_key_debug_api_url_explore_airport_base,
        Default.EXPLORE_AIRPORT_BASE_API_URL,
        { !it.isNullOrBlank() }
    )
    //endregion

    fun getFeaturePreference(@StringRes featureKey: Int): FeatureConfig.FeaturePreference? {
        val name = getString(featureKey) ?: return null
        return FeatureConfig.FeaturePreference.valueOf(name)
    }

    fun removeBookingSearchType() {
        // Each remove helper drops one key, so the next read through its delegate yields the
        // default again.
        remove(R.string.pref_key_booking_search_type)
    }

    fun removeBookingSessionId() {
        remove(R.string.pref_key_booking_session_id)
    }

    fun removeBookingSearchSessionId() {
        remove(R.string.pref_key_booking_search_session_id)
    }

    fun removeBookingFrontendUserId() {
        remove(R.string.pref_key_booking_frontend_user_id)
    }

    fun removeBookingAddBagsBannerAvailable() {
        remove(R.string.pref_key_booking_add_bags_banner_available)
    }

    fun removeBookingAddBagsBannerApplied() {
        remove(R.string.pref_key_booking_add_bags_banner_applied)
    }

    /**
     * Called from initialize(), so booking event values never carry over from one app start to the
     * next.
     */
    fun clearBookingEventParameters() {
        removeBookingSearchType()
        removeBookingSessionId()
        removeBookingSearchSessionId()
        removeBookingFrontendUserId()
        removeBookingAddBagsBannerAvailable()
        removeBookingAddBagsBannerApplied()
    }

    fun removeGeneralAffilParameters() {
        remove(R.string.pref_key_general_affil_parameters)
    }

    fun removeGeneralMarketingParameters() {
        remove(R.string.pref_key_general_marketing_parameters)
    }

    fun removeBookingAffilParameters() {
        remove(R.string.pref_key_booking_affil_parameters)
    }

    fun removeBookingMarketingParameters() {
        remove(R.string.pref_key_booking_marketing_parameters)
    }

    fun removePendingPromoCode() {
        remove(R.string.pref_key_pending_promo_code)
    }

    fun removeBookingExternalClickId() {
        remove(R.string.pref_key_booking_external_click_id)
    }

    fun removeMessages() {
        remove(R.string.pref_key_messages)
    }

    /**
     * Removes every key in this SharedPreferences file in one edit, including the plain user token
     * and the visitor id fallback data held there.
     */
    fun clearPreferences() {
        Timber.d("clearPreferences()")
        preferences.edit()
            .clear()
            .apply()
    }

    /**
     * type is a string resource id used as the storage key, so each key holds its own list. Every
     * call replaces the stored list in full.
     */
    fun setRecentSimplePlaces(places: List<SimplePlace>, type: Int) {
        val json = moshi.adapter<List<SimplePlace>>(
            Types.newParameterizedType(
                List::class.java,
                SimplePlace::class.java
            )
        ).toJson(places)
        preferences.edit().putString(resources.getString(type), json).apply()
    }

    /**
     * A missing key, the JSON literal null, a ProcessedJsonDataException and mistyped JSON
     * (JsonDataException) all yield an empty list.
     */
    fun getRecentSimplePlaces(type: Int): List<SimplePlace> {
        return try {
            val serialized = preferences.getString(resources.getString(type), null)
            if (serialized == null) {
                emptyList()
            } else {
                moshi.adapter<List<SimplePlace>>(
                    Types.newParameterizedType(
                        List::class.java,
                        SimplePlace::class.java
                    )
                ).fromJson(serialized)
                ?: emptyList()
            }
        } catch (e: ProcessedJsonDataException) {
            Timber.e(e, "getRecentSimplePlaces(): failed to parse JSON")
            ArrayList()
        } catch (e: JsonDataException) {
            Timber.e(e, "getRecentSimplePlaces(): failed to parse JSON")
            ArrayList()
        }
    }

    /**
     * findLast means that when several entries share an IATA code, the last one wins. An unknown
     * code yields a fresh AirportModel() rather than null.
     */
    fun getAirportFlioData(iata: String): AirportModel {
        return allAirportsData.findLast { it.iata == iata } ?: AirportModel()
    }

    /**
     * Copies the stored list, then either replaces matching entries in their original positions or
     * appends the new one. For example, [A, B] saved with a new B becomes [A, B'], and saving C
     * then gives [A, B', C].
     */
    fun setAirportFlioData(airport: AirportModel) {
        val oldList = allAirportsData

        // The existence check compares the first component of each model against airport.iata.
        val isAirportExist = oldList.any { it.component1() == airport.iata }

        val newList = mutableListOf<AirportModel>()

        if (isAirportExist) {
            oldList.forEach {
                if (it.iata == airport.iata) {
                    newList.add(airport)
                } else {
                    newList.add(it)
                }
            }
        } else {
            newList.addAll(oldList)
            newList.add(airport)
        }

        // Assigning the new list through the delegate persists it, replacing the whole stored
        // list.
        allAirportsData = newList
    }

    /**
     * The work runs on the io scheduler only when the Completable is subscribed. The visitor id is
     * settled first, and then the booking event parameters are cleared.
     */
    override fun initialize(): Completable {
        return Completable.fromAction {
            generateVisitorIdIfNotSet()
            clearBookingEventParameters()
        }
            .subscribeOn(Schedulers.io())
    }

    private fun generateVisitorIdIfNotSet() {
        // The delegate is read once into a local, so the check and the log use the same value.
        val visitorId = visitorId
        Timber.d("generateVisitorIdIfNotSet(): currentVisitorId: %s", visitorId)
        // An empty id short-circuits before UUID parsing. A non-empty id that fails to parse is
        // replaced too.
        if (visitorId.isEmpty() || !isVisitorIdValid(visitorId)) {
            generateVisitorId()
        }
    }

    private fun generateVisitorId() {
        // A random (version 4) UUID, so it always passes isVisitorIdValid on the next start.
        val newVisitorId = UUID.randomUUID().toString()
        Timber.d("generateVisitorId(): newVisitorId: %s", newVisitorId)
        visitorId = newVisitorId
    }

    private fun isVisitorIdValid(visitorId: String): Boolean {
        // UUID.fromString throws IllegalArgumentException for a malformed string; that exception
        // is the failure signal here.
        return try {
            UUID.fromString(visitorId)
            true
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Invalid visitor ID: $visitorId")
            false
        }
    }

    /**
     * Reads the plain key with "" as default; only a non-empty value triggers migration. The plain
     * entry is removed only after the secure write succeeds. On failure the method returns early
     * and leaves it in place, so getUserToken can still fall back to it and the next call retries.
     * A successful migration overwrites whatever the secure key held.
     */
    private fun migrateUnsecuredUserTokenToSecured() {
        preferences.getString(resources.getString(R.string.pref_key_user_token), "").let { legacyToken ->
            if (legacyToken != null && legacyToken.isNotEmpty()) {
                try {
                    SecurePreferences.setValue(
                        context,
                        resources.getString(R.string.pref_key_user_token_secured),
                        legacyToken
                    )
                } catch (e: Exception) {
                    Timber.e(e, "migrateUnsecuredUserTokenToSecured(): failed to migrate user token to secure storage")
                    return
                }

                preferences
                    .edit()
                    .remove(resources.getString(R.string.pref_key_user_token))
                    .apply()
            }
        }
    }
}
