/*
 * Resolves which variant of each A/B test is active, preferring a non-empty locally stored
 * override and falling back to the remote config value. Every flag property calls getVariant again
 * on each read, so a changed preference or remote value shows up on the next access. getAllAbTests
 * gathers every boolean test plus the two multi-value tests, and toEventAttribute turns that list
 * into one string for analytics.
 */
package com.draviria.android.core.helper

import com.draviria.android.architecture.abtest.AbTest
import com.draviria.android.architecture.abtest.AbVariantValueProvider
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.abtest.BooleanAbTest
import com.draviria.android.core.abtest.ExploreSimilarDestinationsAbTest
import com.draviria.android.core.abtest.ToursProvidersAbTest

class AbTestConfig(
    private val preferencesHelper: PreferencesHelper,
    private val remoteConfig: RemoteConfig,
) : Helper(), AbVariantValueProvider {

    /**
     * Uses a custom getter, so the variant is looked up on every access rather than stored.
     */
    val isFilterBagsEnabled get() =
        BooleanAbTest.FilterBagsEnabled.getVariant(this).isEnabled

    val isIataAsAirportName get() =
        BooleanAbTest.IataAsAirportName.getVariant(this).isEnabled

    val isGetUsersHomeEnabled get() =
        BooleanAbTest.GetUsersHome.getVariant(this).isEnabled

    val exploreSimilarDestinationsVariant get() =
        ExploreSimilarDestinationsAbTest().getVariant(this).value

    val isNativeCarRentalEnabled get() =
        BooleanAbTest.NativeCarRentalEnabled.getVariant(this).isEnabled

    val isModifyJourneyInResultsEnabled get() =
        BooleanAbTest.ModifyJourneyInResults.getVariant(this).isEnabled

    val isPlacePickerSelectionEnabled get() =
        BooleanAbTest.PlacePickerSelection.getVariant(this).isEnabled

    val isSortDepartureLandingEnabled get() =
        BooleanAbTest.SortDepartureLanding.getVariant(this).isEnabled

    val toursProvidersVariant get() =
        ToursProvidersAbTest().getVariant(this).value

    val isTravelTipEnabled get() =
        BooleanAbTest.TravelTipEnabled.getVariant(this).isEnabled

    val isTravelRestrictionsEnabled get() =
        BooleanAbTest.TravelRestrictionsEnabled.getVariant(this).isEnabled

    fun getAllAbTests(): List<AbTest<*>> {
        val tests = mutableListOf<AbTest<*>>()
        // Adds every BooleanAbTest entry in declaration order, so a new enum entry is picked up
        // here without further changes.
        tests.addAll(BooleanAbTest.values())
        tests.add(ExploreSimilarDestinationsAbTest())
        tests.add(ToursProvidersAbTest())
        return tests
    }

    /**
     * An empty stored string counts as no override: a preference of "" falls through to
     * remoteConfig, while "b" is returned as it is.
     */
    override fun getVariantValue(abTest: AbTest<*>): String? {
        val preference = preferencesHelper.getString(abTest.preferencesId)
        return if (!preference.isNullOrEmpty()) {
            preference
        } else {
            remoteConfig.getString(abTest.firebaseKey)
        }
    }

    /**
     * Produces "key=value;" for each test, including a trailing separator, e.g. two tests give
     * "a=on;b=off;".
     */
    fun toEventAttribute() = getAllAbTests()
        .joinToString(postfix = ";", separator = ";") {
            "${it.firebaseKey}=${it.getVariant(this).firebaseValue}"
        }
}
