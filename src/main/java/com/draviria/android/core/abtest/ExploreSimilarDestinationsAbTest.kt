/*
 * Describes an A/B test that chooses how similar destinations are found, either by continent and
 * tags or by region. Each variant ties the string read under the Firebase key to an ExploreValue.
 */
package com.draviria.android.core.abtest

import com.draviria.android.architecture.abtest.AbTest
import com.draviria.android.architecture.abtest.AbVariant
import com.skypicker.main.R

class ExploreSimilarDestinationsAbTest : AbTest<ExploreSimilarDestinationsAbTest.ExploreAbVariant> {

    override val preferencesId = R.string.pref_key_ab_test_explore_similar_destinations
    override val title = "Explore Similar Destinations"
    override val firebaseKey = "ab_explore_similar_destinations"
    override val variants = listOf(
        ExploreAbVariant("ContinentAndTags", value = ExploreValue.CONTINENT_AND_TAGS),
        ExploreAbVariant("Region", value = ExploreValue.REGION)
    )
    /**
     * Data-class equality compares firebaseValue and value, so this default equals the first entry
     * of variants.
     */
    override val defaultVariant = ExploreAbVariant("ContinentAndTags", value = ExploreValue.CONTINENT_AND_TAGS)

    data class ExploreAbVariant(
        override val firebaseValue: String,
        val value: ExploreValue
    ) : AbVariant

    enum class ExploreValue {
        CONTINENT_AND_TAGS,
        REGION
    }
}
