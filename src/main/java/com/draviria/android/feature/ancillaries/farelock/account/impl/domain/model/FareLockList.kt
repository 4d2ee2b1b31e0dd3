/*
 * Bundles an immutable list of fare locks with flags for whether more items exist and are loading.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

import kotlinx.collections.immutable.ImmutableList

data class FareLockList(
    val list: ImmutableList<FareLock>,
    val hasMoreItems: Boolean,
    val loadingMore: Boolean,
)
