/*
 * A bare Double amount with no currency, ordered by value and usable with Parcelable, kotlinx and
 * Java serialization.
 */
package com.draviria.android.feature.currency.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An amount whose currency the caller knows (euros unless said otherwise).
 */
@Parcelize
@Serializable
data class Money(val value: Double) : Parcelable, Comparable<Money>, java.io.Serializable {

    override fun compareTo(other: Money): Int = value.compareTo(other.value)

    fun abs(): Money = Money(kotlin.math.abs(value))

    /**
     * Uses ==, so -0.0 counts as zero, although compareTo orders -0.0 below 0.0.
     */
    val isZero: Boolean get() = value == 0.0

    companion object {
        val zero: Money = Money(0.0)

        fun from(value: Number): Money = Money(value.toDouble())
    }
}
