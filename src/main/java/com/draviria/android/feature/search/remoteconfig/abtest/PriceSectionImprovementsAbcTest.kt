/*
 * Declares a four-way test under key "abc_priceSectionImprovements". It has two enabled variants,
 * BlackPriceStart and BlackPriceEnd, plus Off and None, and the object lists all four with None as
 * the default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object PriceSectionImprovementsAbcTest : AbTest<PriceSectionImprovementsAbcTest.Variant> {
    /**
     * isEnabled is private to Variant; both BlackPrice variants set it true, while Off and None
     * keep false.
     */
    sealed class Variant(override val firebaseValue: String, private val isEnabled: Boolean = false) : AbVariant {
        /**
         * As data objects, the variants print their own names through toString, for example
         * "BlackPriceStart".
         */
        data object BlackPriceStart : Variant("BlackPriceStartOn", isEnabled = true)
        data object BlackPriceEnd : Variant("BlackPriceEndOn", isEnabled = true)
        data object Off : Variant("Off")
        data object None : Variant("None")
    }

    /**
     * Unlike the key, the variant value strings carry no prefix, for example "Off" or "None".
     */
    override val firebaseKey = "abc_priceSectionImprovements"
    override val variants = listOf(
            Variant.BlackPriceEnd,
            Variant.BlackPriceStart,
            Variant.Off,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
