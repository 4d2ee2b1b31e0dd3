/*
 * Groups adult, child and infant passenger counts as plain Ints, with no range checks.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

data class PassengerCounts(
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
)
