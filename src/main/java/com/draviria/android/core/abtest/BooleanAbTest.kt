/*
 * Lists the on/off experiments; each entry ties a display title, a preference key string resource
 * and a remote key, and every entry offers the same two variants with off as the default.
 */
package com.draviria.android.core.abtest

import com.draviria.android.architecture.abtest.AbTest
import com.skypicker.main.R

/**
 * On/off tests: the remote value "true" or "false" picks the variant, anything else reads as off.
 */
enum class BooleanAbTest(
    override val title: String,
    override val preferencesId: Int,
    override val firebaseKey: String,
) : AbTest<BooleanAbVariant> {
    /**
     * A new test needs a new entry with its own title, preference key resource and remote key; the
     * variants come from the shared getters below.
     */
    FilterBagsEnabled("Filter Bags", R.string.pref_key_ab_test_filter_bags_enabled, "ab_filter_bags_enabled"),
    IataAsAirportName("IATA As Airport Name", R.string.pref_key_ab_test_iata_as_airport_name, "ab_iata_as_airport_name"),
    GetUsersHome("Get Users Home", R.string.pref_key_ab_test_get_users_home, "ab_get_users_home"),
    NativeCarRentalEnabled("Native Car Rental", R.string.pref_key_ab_test_native_car_rental_enabled, "ab_native_car_rental_enabled"),
    ModifyJourneyInResults("Modify Journey In Results", R.string.pref_key_ab_test_modify_journey_in_results, "ab_modify_journey_in_results"),
    PlacePickerSelection("Place Picker Selection", R.string.pref_key_ab_test_place_picker_selection, "ab_place_picker_selection"),
    SortDepartureLanding("Sort Departure Landing", R.string.pref_key_ab_test_sort_departure_landing, "ab_sort_departure_landing"),
    TravelTipEnabled("Travel Tip", R.string.pref_key_ab_test_travel_tip_enabled, "ab_travel_tip_enabled"),
    TravelRestrictionsEnabled("Travel Restrictions", R.string.pref_key_ab_test_travel_restrictions_enabled, "ab_travel_restrictions_enabled");

    /**
     * A fresh list on each read, TRUE before FALSE.
     */
    override val variants get() = listOf(BooleanAbVariant.TRUE, BooleanAbVariant.FALSE)

    override val defaultVariant get() = BooleanAbVariant.FALSE
}
