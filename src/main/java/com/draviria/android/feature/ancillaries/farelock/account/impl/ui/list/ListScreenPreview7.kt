/*
 * Previews the Loaded state with both sections populated: one active sample lock in a list marked
 * limited, and an expired plus a refunded lock in an unlimited list.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.toKotlinInstant

/**
 * Of these previews only this one passes limited as true, so it is the case to check when changing
 * how ListScreen handles a limited list.
 */
@PreviewAllDevices
@Composable
private fun ListScreenPreview7() = ListScreen(
    loadingState = LoadingState.Loaded,
    now = PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
    activeFareLocks = FareLockList(
        existingFareLocks = persistentListOf(
            PreviewUtils.activeFareLock,
        ),
        limited = true,
        false,
    ),
    refundedOrExpiredFareLocks = FareLockList(
        existingFareLocks = persistentListOf(
            PreviewUtils.expiredFareLock,
            PreviewUtils.refundedFareLock,
        ),
        limited = false,
        false,
    ),
    hasFloatingActionButton = false,
    onRefresh = { },
    onItemClick = { },
)
