/*
 * Previews ListScreen in the Failed state with both lists empty, no floating action button and
 * callbacks that ignore every event.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kotlinx.datetime.toKotlinInstant

/**
 * Passing a fixed now, taken from the active sample lock's validTo, gives the screen the same
 * input on every render.
 */
@PreviewAllDevices
@Composable
private fun ListScreenPreview5() = ListScreen(
    loadingState = LoadingState.Failed,
    now = PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
    activeFareLocks = emptyFareLockList,
    refundedOrExpiredFareLocks = emptyFareLockList,
    hasFloatingActionButton = false,
    onRefresh = { },
    onItemClick = { },
)
