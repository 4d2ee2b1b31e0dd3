/*
 * Previews the Loaded state with a single active sample lock in an unlimited list and an empty
 * refunded-or-expired list.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.toKotlinInstant

/**
 * Because now equals that lock's own validTo, the screen receives an active lock at the exact
 * instant its validity ends, with no floating action button and no-op callbacks.
 */
@PreviewAllDevices
@Composable
private fun ListScreenPreview8() = ListScreen(
    loadingState = LoadingState.Loaded,
    now = PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
    activeFareLocks = FareLockList(
        existingFareLocks = persistentListOf(
            PreviewUtils.activeFareLock,
        ),
        limited = false,
        false,
    ),
    refundedOrExpiredFareLocks = emptyFareLockList,
    hasFloatingActionButton = false,
    onRefresh = { },
    onItemClick = { },
)
