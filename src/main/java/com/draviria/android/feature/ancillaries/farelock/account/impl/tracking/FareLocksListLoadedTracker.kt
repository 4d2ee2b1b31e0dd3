/*
 * Single-method callback for reporting a loaded page of fare locks; as a fun interface it can be
 * given as a lambda.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.tracking

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus

fun interface FareLocksListLoadedTracker {
    fun trackListLoaded(excludedStatuses: List<FareLockStatus>, pageNumber: Int, itemsCount: Int, hasMoreItems: Boolean)
}
