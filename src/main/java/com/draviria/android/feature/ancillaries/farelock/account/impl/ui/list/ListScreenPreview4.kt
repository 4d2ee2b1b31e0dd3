/*
 * Previews ListScreen in the Loading state with both fare lock lists empty, no floating action
 * button and no-op refresh and item-click callbacks.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kotlinx.datetime.toKotlinInstant

/**
 * now is fixed to the active sample lock's validTo, converted to a kotlinx Instant.
 */
@PreviewAllDevices
@Composable
private fun ListScreenPreview4() = ListScreen(
    loadingState = LoadingState.Loading,
    now = PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
    activeFareLocks = emptyFareLockList,
    refundedOrExpiredFareLocks = emptyFareLockList,
    hasFloatingActionButton = false,
    onRefresh = { },
    onItemClick = { },
)
