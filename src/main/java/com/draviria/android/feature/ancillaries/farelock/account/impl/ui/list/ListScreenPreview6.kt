/*
 * Previews ListScreen after loading has finished, with no active fare locks and a
 * refunded-or-expired list holding one expired and one refunded sample lock.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.toKotlinInstant

/**
 * That second list has limited set to false and its third, positional flag also false; refresh and
 * item clicks are empty lambdas, so interacting with the preview changes nothing.
 */
@PreviewAllDevices
@Composable
private fun ListScreenPreview6() = ListScreen(
    loadingState = LoadingState.Loaded,
    now = PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
    activeFareLocks = emptyFareLockList,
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
