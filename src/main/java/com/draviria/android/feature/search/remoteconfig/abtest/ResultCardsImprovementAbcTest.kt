/*
 * Defines a three-way test read from one remote key, listing four variants that each carry the
 * string value they match, with None as the default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object ResultCardsImprovementAbcTest : AbTest<ResultCardsImprovementAbcTest.Variant> {
    override val title: String = "ABC Result Cards Improvement"
    override val firebaseKey: String = "abc_resultCardsImprovement"
    override val variants: List<Variant> = listOf(
        Variant.RemoveNightsOfStay,
        Variant.CardsVisualChanges,
        Variant.Off,
        Variant.None,
    )
    override val defaultVariant: Variant = Variant.None

    /**
     * Each variant passes its firebaseValue; Off and None keep isEnabled at its default of false,
     * while both variants whose values end in On pass true.
     */
    sealed class Variant(
        override val firebaseValue: String,
        private val isEnabled: Boolean = false,
    ) : AbVariant {
        data object Off : Variant("Off")
        data object RemoveNightsOfStay : Variant("RemoveNightsOfStayOn", true)
        data object CardsVisualChanges : Variant("CardsVisualChangesOn", true)
        data object None : Variant("None")
    }
}
