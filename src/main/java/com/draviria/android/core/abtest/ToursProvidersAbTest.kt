/*
 * Describes an A/B test that picks which tours provider to use. Each variant maps the string read
 * under the Firebase key to a ToursValue.
 */
package com.draviria.android.core.abtest

import com.draviria.android.architecture.abtest.AbTest
import com.draviria.android.architecture.abtest.AbVariant
import com.skypicker.main.R

class ToursProvidersAbTest : AbTest<ToursProvidersAbTest.ToursAbVariant> {

    override val title = "Tours Providers"
    override val firebaseKey = "ab_tours_providers"
    override val preferencesId = R.string.pref_key_ab_test_tours_providers
    override val variants = listOf(
        ToursAbVariant("GetYourGuide", value = ToursValue.GET_YOUR_RIDE),
        ToursAbVariant("Viator", value = ToursValue.VIATOR)
    )
    /**
     * Defaults to the Viator variant, the second entry in variants, which it equals under
     * data-class equality.
     */
    override val defaultVariant = ToursAbVariant("Viator", value = ToursValue.VIATOR)

    data class ToursAbVariant(
        override val firebaseValue: String,
        val value: ToursValue
    ) : AbVariant

    enum class ToursValue {
        GET_YOUR_RIDE,
        VIATOR
    }
}
