/*
 * Works out whether each app feature is on or off by combining a locally stored per-feature
 * override with remote configuration values. Each public Boolean property hands one Feature entry
 * to isFeatureEnabled. That method asks getFeaturePreference for the entry's effective
 * FeaturePreference: the stored override keyed by preferencesId, or the entry's defaultValue when
 * no override is stored. Only the REMOTE_CONFIG result reaches remoteConfig, keyed by configId,
 * while ENABLED and DISABLED return constants. Properties are plain getters with no caching, so
 * every read consults both sources again and a changed override or remote value shows on the next
 * access.
 */
package com.draviria.android.core.helper

import com.draviria.android.architecture.helper.Helper
import com.skypicker.main.R

/**
 * preferencesHelper supplies the per-feature overrides and remoteConfig supplies the remote
 * booleans. Both are asked anew on every flag read rather than once at construction.
 */
class FeatureConfig(
    private val preferencesHelper: PreferencesHelper,
    private val remoteConfig: RemoteConfig
) : Helper() {

    /**
     * Each property in this run reads exactly one Feature entry, but the property name does not
     * always match the entry name (isRemoteQuestionnaireEnabled reads BookingQuestionnaireActive,
     * isRafEnabled reads ReferAFriend), so check the entry when tracing a flag.
     */
    val isInsuranceEnabledForUsPassengers: Boolean
        get() = isFeatureEnabled(Feature.InsuranceForUsPassengers)

    val isRateUsVisible: Boolean
        get() = isFeatureEnabled(Feature.RateUsVisible)

    val isPushNotificationsEnabled: Boolean
        get() = isFeatureEnabled(Feature.PushNotifications)

    val isChirpPushNotificationsEnabled: Boolean
        get() = isFeatureEnabled(Feature.ChirpPushNotifications)

    val isExponeaPushNotificationsEnabled: Boolean
        get() = isFeatureEnabled(Feature.ExponeaPushNotifications)

    val isGeofencePushNotificationsEnabled: Boolean
        get() = isFeatureEnabled(Feature.GeofencePushNotifications)

    val isAccountScreenEnabled: Boolean
        get() = isFeatureEnabled(Feature.AccountScreen)

    val isRafEnabled: Boolean
        get() = isFeatureEnabled(Feature.ReferAFriend)

    val isFareTypesOnBookingEnabled: Boolean
        get() = isFeatureEnabled(Feature.FareTypesOnBooking)

    val isServicePackagesOnBookingEnabled: Boolean
        get() = isFeatureEnabled(Feature.ServicePackagesOnBooking)

    val isMandatoryFareTypesEnabled: Boolean
        get() = isFeatureEnabled(Feature.MandatoryFareTypes)

    val isMandatoryServicePackagesEnabled: Boolean
        get() = isFeatureEnabled(Feature.MandatoryServicePackages)

    val isBookingSimplerFareTypeAndServicePackageEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingSimplerFareTypesAndServicePackages)

    val isAirHelpPlusOnBookingEnabled: Boolean
        get() = isFeatureEnabled(Feature.AirHelpPlusOnBooking)

    val isBlueRibbonBagsOnBookingEnabled: Boolean
        get() = isFeatureEnabled(Feature.BlueRibbonBagsOnBooking)

    val isAncillariesSeatingEnabled: Boolean
        get() = isFeatureEnabled(Feature.AncillariesSeatingEnabled)

    /**
     * Derived flag with no Feature entry, stored override or remote key of its own; it can only be
     * steered through the two component flags. The || short-circuits, so when AirHelpPlusOnBooking
     * resolves true the BlueRibbonBagsOnBooking entry is not resolved at all.
     */
    val isAncillariesOnBookingEnabled: Boolean
        get() = isAirHelpPlusOnBookingEnabled || isBlueRibbonBagsOnBookingEnabled

    val isCabinBagsInSearchEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchCabinBagsInSearchEnabled)

    val isSearchFlyToMilanCampaignEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchFlyToMilanCampaign)

    val isSearchUmbrellaForCalendarPickerEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchUmbrellaForCalendarPicker)

    val isSearchUmbrellaForPlacePickerEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchUmbrellaForPlacePicker)

    val isSearchWinterCampaignEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchWinterCampaignEnabled)

    val isShowDiscountedPricesEnabled: Boolean
        get() = isFeatureEnabled(Feature.ShowDiscountedPricesEnabled)

    /**
     * Reads SearchCoronaBannerEnabled, which has its own keys separate from CoronavirusBannerInMmb
     * behind isCoronavirusBannerEnabled, so the two banners are toggled independently.
     */
    val isSearchCoronaBannerEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchCoronaBannerEnabled)

    val isSearchCustomerSupportBannerEnabled: Boolean
        get() = isFeatureEnabled(Feature.SearchCustomerSupportBannerEnabled)

    val isNoResultsCarRentalBannerEnabled: Boolean
        get() = isFeatureEnabled(Feature.NoResultsCarRentalBannerEnabled)

    val isLoyaltyPointsCollectionEnabled: Boolean
        get() = isFeatureEnabled(Feature.LoyaltyPointsCollection)

    val isLoyaltyPointsRedemptionEnabled: Boolean
        get() = isFeatureEnabled(Feature.LoyaltyPointsRedemption)

    val isPaymentCardManagementEnabled: Boolean
        get() = isFeatureEnabled(Feature.PaymentCardManagement)

    val isCoronavirusBannerEnabled: Boolean
        get() = isFeatureEnabled(Feature.CoronavirusBannerInMmb)

    val isLoyaltyInProfileEnabled: Boolean
        get() = isFeatureEnabled(Feature.LoyaltyInProfile)

    val isBookingFareTypeUpgradeModalEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingFareTypeUpgradeModal)

    val isBookingMandatoryInsuranceEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingMandatoryInsurance)

    val isBookingForceMajeureTermsEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingForceMajeureTermsActive)

    /**
     * This entry defaults to DISABLED, so with no stored override it reads false without touching
     * remote config.
     */
    val isScreenshotOnScreenWithSensitiveDataEnabled: Boolean
        get() = isFeatureEnabled(Feature.ScreenshotOnScreenWithSensitiveDataEnabled)

    /**
     * This entry defaults to ENABLED, so with no stored override it reads true without touching
     * remote config.
     */
    val isRentalCarsEnabled: Boolean
        get() = isFeatureEnabled(Feature.RentalCarsEnabled)

    val isOnboardingV2Enabled: Boolean
        get() = isFeatureEnabled(Feature.OnboardingV2Enabled)

    val isOnboardingRegionStepEnabled: Boolean
        get() = isFeatureEnabled(Feature.OnboardingRegionStepEnabled)

    val isRemoteQuestionnaireEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingQuestionnaireActive)

    val isBookingUnifiedPaymentErrorsEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingUnifiedPaymentErrorsActive)

    val areBookingGenericBannersEnabled: Boolean
        get() = isFeatureEnabled(Feature.BookingGenericBannersEnabled)

    val isRiskifiedEnabled: Boolean
        get() = isFeatureEnabled(Feature.RiskifiedEnabled)

    val isNativeHotelsEnabled: Boolean
        get() = isFeatureEnabled(Feature.NativeHotelsEnabled)

    val isPaidGuaranteeEnabled: Boolean
        get() = isFeatureEnabled(Feature.PaidGuaranteeEnabled)

    val isBookingHealthDeclarationActive: Boolean
        get() = isFeatureEnabled(Feature.BookingHealthDeclarationActive)

    /**
     * Builds one "configId=on|off;" pair per Feature entry in declaration order, each resolved
     * through isFeatureEnabled, so stored overrides and defaults are reflected and not just remote
     * values. The postfix leaves a trailing separator after the last pair: with two entries "a"
     * resolving on and "b" off the result would be "a=on;b=off;". Entries that no property reads
     * are still included, and every entry resolving to REMOTE_CONFIG costs one remoteConfig lookup
     * per call.
     */
    fun toEventAttribute(): String {
        return Feature
            .values()
            .joinToString(separator = ";", postfix = ";") { feature ->
                val value = if (isFeatureEnabled(feature)) "on" else "off"
                "${feature.configId}=$value"
            }
    }

    /**
     * The when is exhaustive over FeaturePreference with no else branch, so adding a new
     * preference value will not compile until a branch is added here.
     */
    private fun isFeatureEnabled(feature: Feature): Boolean {
        return when (getFeaturePreference(feature)) {
            FeaturePreference.REMOTE_CONFIG -> remoteConfig.getBoolean(feature.configId)
            FeaturePreference.ENABLED -> true
            FeaturePreference.DISABLED -> false
        }
    }

    /**
     * A null from preferencesHelper means no override is stored and falls back to the entry's
     * defaultValue. For example, RentalCarsEnabled with nothing stored resolves ENABLED and so
     * true; if REMOTE_CONFIG is stored instead, "lts_is_rental_car_enabled" is read from remote
     * config.
     */
    private fun getFeaturePreference(feature: Feature): FeaturePreference {
        return preferencesHelper.getFeaturePreference(feature.preferencesId) ?: feature.defaultValue
    }

    /**
     * Each entry binds a label, the remote key, an R.string resource id used as the key for the
     * stored override, and the preference used when no override exists. title is not read in this
     * class. configId doubles as the key in toEventAttribute, so renaming it changes both the
     * remote lookup and the reported attribute. Declaration order fixes the order of pairs in that
     * attribute string.
     */
    enum class Feature(
        val title: String,
        val configId: String,
        val preferencesId: Int,
        val defaultValue: FeaturePreference = FeaturePreference.REMOTE_CONFIG
    ) {
        /**
         * Entries in this first group pass title, configId and preferencesId positionally; from
         * SearchFlyToMilanCampaign on, the same three are passed by name. Either way defaultValue
         * stays REMOTE_CONFIG unless a fourth argument is given.
         */
        SearchResultGroupingFeature(
            "Search Result Grouping",
            "search_result_grouping_enabled",
            R.string.pref_key_feature_search_results_grouping_enabled
        ),
        SearchCabinBagsInSearchEnabled(
            "Cabin Bags on Search",
            "cabin_bags_enabled",
            R.string.pref_key_feature_cabin_bags_enabled
        ),
        SearchFlyToMilanCampaign(
            title = "Fly To Milan Campaign",
            configId = "is_fly_to_milan_campaign_enabled",
            preferencesId = R.string.pref_key_feature_search_fly_to_milan_campaign_enabled
        ),
        SearchUmbrellaForCalendarPicker(
            title = "Search Umbrella for Calendar Picker",
            configId = "search_umbrella_for_calendar_picker_enabled",
            preferencesId = R.string.pref_key_feature_search_umbrella_for_calendar_picker_enabled
        ),
        SearchUmbrellaForPlacePicker(
            title = "Search Umbrella for Place Picker",
            configId = "search_umbrella_for_place_picker_enabled",
            preferencesId = R.string.pref_key_feature_search_umbrella_for_place_picker_enabled
        ),
        SearchWinterCampaignEnabled(
            title = "Search Winter Campaign",
            configId = "search_winter_campaign_enabled",
            preferencesId = R.string.pref_key_feature_search_winter_campaign_enabled
        ),
        ShowDiscountedPricesEnabled(
            title = "Show discounted prices",
            configId = "is_discount_label_enabled",
            preferencesId = R.string.pref_key_feature_show_discounted_prices_enabled
        ),
        SearchCoronaBannerEnabled(
            title = "Corona Banner (Search)",
            configId = "is_search_coronabanner_enabled",
            preferencesId = R.string.pref_key_feature_search_corona_banner_enabled
        ),
        CoronavirusBannerInMmb(
            title = "Corona Banner (MMB)",
            configId = "is_corona_banner_in_mmb_enabled",
            preferencesId = R.string.pref_key_feature_is_corona_banner_in_mmb_enabled
        ),
        SearchCustomerSupportBannerEnabled(
            title = "Customer Support Banner",
            configId = "is_search_customersupportbanner_enabled",
            preferencesId = R.string.pref_key_feature_search_customer_support_banner_enabled
        ),
        NoResultsCarRentalBannerEnabled(
            title = "No Results Car Rental Banner",
            configId = "is_no_results_car_rental_banner_enabled",
            preferencesId = R.string.pref_key_feature_no_results_car_rental_banner_enabled
        ),
        LoyaltyPointsCollection(
            title = "Loyalty Points Collection",
            configId = "loyalty_points_enabled",
            preferencesId = R.string.pref_key_feature_loyalty_points_enabled
        ),
        LoyaltyPointsRedemption(
            title = "Loyalty Points Redemption",
            configId = "loyalty_points_redemption_enabled",
            preferencesId = R.string.pref_key_feature_loyalty_points_redemption_enabled
        ),
        PaymentCardManagement(
            title = "Payment Card Management",
            configId = "lts_is_payment_card_management_enabled",
            preferencesId = R.string.pref_key_feature_payment_card_management_enabled
        ),
        InsuranceForUsPassengers(
            "Insurance for US Passengers",
            "is_insurance_enabled_for_us_passengers",
            R.string.pref_key_feature_is_insurance_for_us_pax_enabled
        ),
        RateUsVisible(
            "Rate us button",
            "is_rate_us_visible",
            R.string.pref_key_feature_rate_us_visible
        ),
        /**
         * No property in this class reads this entry; it still takes part in toEventAttribute.
         */
        TravelPackageRating(
            "Travel package rating",
            "is_travel_package_rating_enabled",
            R.string.pref_key_feature_travel_package_enabled
        ),
        PushNotifications(
            "Push Notifications",
            "lts_is_push_notifications_enabled",
            R.string.pref_key_feature_account_screen_enabled
        ),
        ChirpPushNotifications(
            "Chirp Push Notifications",
            "lts_is_chirp_push_notifications_enabled",
            R.string.pref_key_feature_lts_chirp_push_notifications_enabled
        ),
        ExponeaPushNotifications(
            "Exponea Push Notifications",
            "lts_is_exponea_push_notifications_enabled",
            R.string.pref_key_feature_lts_exponea_push_notifications_enabled
        ),
        GeofencePushNotifications(
            "Geofence Push Notifications",
            "lts_is_geofence_push_notifications_enabled",
            R.string.pref_key_feature_lts_geofence_push_notifications_enabled
        ),
        AccountScreen(
            "Account Screen",
            "is_account_screen_enabled",
            R.string.pref_key_feature_account_screen_enabled
        ),
        ReferAFriend(
            "Refer a Friend",
            "is_raf_enabled",
            R.string.pref_key_feature_raf_enabled
        ),
        /**
         * No property in this class reads this entry; it still takes part in toEventAttribute.
         */
        InsuranceOpenedInWebView(
            "Insurance Opened in WebView",
            "is_insurance_opened_in_web_view",
            R.string.pref_key_feature_insurance_in_webview
        ),
        FareTypesOnBooking(
            "Fare types on Booking",
            "lts_is_fare_types_on_booking",
            R.string.pref_key_feature_lts_fare_types_on_booking
        ),
        ServicePackagesOnBooking(
            "Service packages on Booking",
            "lts_is_service_packages_on_booking",
            R.string.pref_key_feature_lts_service_packages_on_booking
        ),
        MandatoryFareTypes(
            "Mandatory fare type selection",
            "booking_mandatory_fare_type_enabled",
            R.string.pref_key_feature_mandatory_fare_type_enabled
        ),
        MandatoryServicePackages(
            "Mandatory service package selection",
            "booking_mandatory_service_package_enabled",
            R.string.pref_key_feature_mandatory_service_package_enabled
        ),
        BookingSimplerFareTypesAndServicePackages(
            "Booking simpler Fare Types and Service Package",
            "booking_simpler_fare_type_and_service_package_enabled",
            R.string.pref_key_booking_simpler_fare_type_and_service_package_enabled
        ),
        /**
         * Together with BlueRibbonBagsOnBooking below, this entry feeds the derived
         * isAncillariesOnBookingEnabled.
         */
        AirHelpPlusOnBooking(
            "AirHelp+ on Booking",
            "lts_is_air_help_plus_on_booking",
            R.string.pref_key_feature_lts_air_help_plus_on_booking
        ),
        BlueRibbonBagsOnBooking(
            "BlueRibbonBags on Booking",
            "lts_is_blue_ribbon_bags_on_booking",
            R.string.pref_key_feature_lts_blue_ribbon_bags_on_booking
        ),
        AncillariesSeatingEnabled(
            "Ancillaries Seating",
            "ancillaries_seating_enabled",
            R.string.pref_key_feature_ancillaries_seating_enabled
        ),
        /**
         * No property in this class reads this entry; it still takes part in toEventAttribute.
         */
        CSChatFakeDoorButton(
            "CS Chat Button in MMB Help",
            "is_cs_chat_fakedoor_button_visible",
            R.string.pref_key_feature_is_cs_chat_fakedoor_button_visible
        ),
        LoyaltyInProfile(
            "Loyalty in profile",
            "is_loyalty_in_profile_enabled",
            R.string.pref_key_feature_is_loyalty_in_profile_enabled
        ),
        BookingFareTypeUpgradeModal(
            "Booking Fare Type Upgrade Modal",
            "booking_fare_type_upgrade_modal_enabled",
            R.string.pref_key_feature_booking_fare_type_upgrade_modal_enabled
        ),
        BookingMandatoryInsurance(
            "Booking mandatory insurance",
            "booking_mandatory_insurance_enabled",
            R.string.pref_key_feature_booking_mandatory_insurance_enabled
        ),
        BookingForceMajeureTermsActive(
            "Booking Force Mejeure Terms Activated",
            "booking_are_force_majeure_terms_active",
            R.string.pref_key_booking_are_force_majeure_terms_active
        ),
        /**
         * One of only two entries with a non-remote default: without a stored override it resolves
         * DISABLED. Its configId is consulted only once a stored override selects REMOTE_CONFIG,
         * though it is still listed in toEventAttribute.
         */
        ScreenshotOnScreenWithSensitiveDataEnabled(
            "Screenshots on sensitive data",
            "is_screenshot_on_sensitive_data_enabled",
            R.string.pref_key_feature_screenshot_on_sensitive_data_enabled,
            FeaturePreference.DISABLED
        ),
        /**
         * The other non-remote default: without a stored override it resolves ENABLED and its
         * remote key is never read. A stored DISABLED or REMOTE_CONFIG override is needed to turn
         * it off.
         */
        RentalCarsEnabled(
            "Rental cars enabled",
            "lts_is_rental_car_enabled",
            R.string.pref_key_feature_rental_cars_enabled,
            FeaturePreference.ENABLED
        ),
        OnboardingV2Enabled(
            "Onboarding v2 enabled",
            "is_onboarding_v2_enabled",
            R.string.pref_key_feature_onboarding_v2_enabled
        ),
        OnboardingRegionStepEnabled(
            "Onboarding region step enabled",
            "is_onboarding_region_step_enabled",
            R.string.pref_key_feature_onboarding_region_step_enabled
        ),
        BookingQuestionnaireActive(
            "Remote Booking Questionnaire Activated",
            "booking_is_questionnaire_active",
            R.string.pref_key_feature_booking_is_questionnaire_active
        ),
        BookingUnifiedPaymentErrorsActive(
            "Unified Payment Errors Activated",
            "booking_are_unified_payment_errors_active",
            R.string.pref_key_booking_are_unified_payment_errors_active
        ),
        BookingGenericBannersEnabled(
            "Booking Generic Banners Enabled",
            "are_booking_generic_banners_enabled",
            R.string.pref_key_are_booking_generic_banners_enabled
        ),
        RiskifiedEnabled(
            "Riskified Enabled",
            "is_riskified_enabled",
            R.string.pref_key_feature_is_riskified_enabled
        ),
        NativeHotelsEnabled(
            "Native Hotels Enabled",
            "lts_native_hotels_enabled",
            R.string.pref_key_feature_lts_native_hotels_enabled
        ),
        PaidGuaranteeEnabled(
            "Paid Guarantee Enabled",
            "lts_paid_guarantee_enabled",
            R.string.pref_key_feature_lts_paid_guarantee_enabled
        ),
        /**
         * Last declared entry, so its pair ends the toEventAttribute string. Entries appended
         * after it would follow it there.
         */
        BookingHealthDeclarationActive(
            "Booking Is Health Declaration Active",
            "booking_is_health_declaration_active",
            R.string.pref_key_booking_is_health_declaration_active
        )
    }

    /**
     * The three-way choice returned by getFeaturePreference: REMOTE_CONFIG defers to remoteConfig
     * under the feature's configId, while ENABLED and DISABLED force the result regardless of
     * remote values. title is a label and is not read in this class.
     */
    enum class FeaturePreference(val title: String) {
        REMOTE_CONFIG("Remote Config"),
        ENABLED("Enabled"),
        DISABLED("Disabled");
    }
}
