/*
 * Holds one fetched page of fare locks, with a nullable end cursor and a next-page flag.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

data class FareLocksListPage(
    val fareLocks: List<FareLock>,
    val endCursor: String?,
    val hasNextPage: Boolean,
)
