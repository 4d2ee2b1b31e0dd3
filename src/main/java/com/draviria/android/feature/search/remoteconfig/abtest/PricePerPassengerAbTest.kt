/*
 * Declares a four-way A/B test under key "ab_pricePerPassenger". It has two enabled variants, one
 * for price and one for passengers, plus Disabled and None. The object lists all four variants,
 * and None is the default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object PricePerPassengerAbTest : AbTest<PricePerPassengerAbTest.Variant> {
    /**
     * isEnabled is private, so only code inside Variant can read it; EnabledPrice and
     * EnabledPassengers set it true, and the rest default to false.
     */
    sealed class Variant(override val firebaseValue: String, private val isEnabled: Boolean = false) : AbVariant {
        object EnabledPrice : Variant("ab_pricePerPassengerPriceOn", isEnabled = true)
        object EnabledPassengers : Variant("ab_pricePerPassengerPassengersOn", isEnabled = true)
        object Disabled : Variant("ab_pricePerPassengerOff")
        object None : Variant("ab_pricePerPassengerNone")
    }

    override val firebaseKey = "ab_pricePerPassenger"
    /**
     * This list puts EnabledPassengers before EnabledPrice, which differs from the declaration
     * order.
     */
    override val variants = listOf(
            Variant.EnabledPassengers,
            Variant.EnabledPrice,
            Variant.Disabled,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
