/*
 * Holds a fixed-point amount as a BigDecimal that both factories round HALF_UP to four decimals.
 * The private constructor makes every instance go through them, and plus and minus rescale their
 * results the same way. Data-class equality then compares BigDecimals that all share one scale.
 */
package com.draviria.android.treasury.model.logic

import com.draviria.mobile.util.model.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

data class Money private constructor(
    private val amount: BigDecimal
) : JsonObject(), Comparable<Money> {

    val value: Double
        get() = amount.toDouble()

    /**
     * This relies on the fixed scale: BigDecimal equality would treat 0 and 0.0000 as different.
     */
    val isZero: Boolean
        get() = this == zero

    override fun compareTo(other: Money): Int = amount.compareTo(other.amount)

    operator fun minus(other: Money) = from(amount.minus(other.amount))

    operator fun plus(other: Money) = from(amount.plus(other.amount))

    companion object {
        @Suppress("MagicNumber")
        private const val SCALE = 4

        private val roundingMode = RoundingMode.HALF_UP

        val zero: Money
            get() = from(0.0)

        fun from(amount: BigDecimal): Money = Money(amount.setScale(SCALE, roundingMode))

        // valueOf uses the Double's shortest decimal form, so 0.12345 rounds HALF_UP to 0.1235.
        fun from(amount: Double): Money = Money(BigDecimal.valueOf(amount).setScale(SCALE, roundingMode))
    }
}
