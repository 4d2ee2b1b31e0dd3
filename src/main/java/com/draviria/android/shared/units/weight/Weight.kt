/*
 * Holds a weight as whole grams, built from kilograms or pounds.
 */
package com.draviria.android.shared.units.weight

import kotlin.math.roundToInt

@JvmInline public value class Weight(public val grams: Int) {
    public companion object {
        public fun kilograms(kilograms: Int): Weight = Weight(kilograms * 1000)
        /**
         * Rounds to the nearest gram: 2 pounds gives 907.
         */
        public fun pounds(pounds: Int): Weight = Weight((pounds * 453.592).roundToInt())
    }
}
