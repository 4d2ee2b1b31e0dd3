/*
 * Provides the label slots for two show-more buttons and three previews of LoadedFareLocks, each
 * kept as a field of one object so it is created once. All three previews use one fixed clock.
 * They differ only in which of the two FareLockList inputs is empty, which gives the both-lists,
 * expired-only and active-only layouts.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.toKotlinInstant

@Suppress("ktlint")
object `ComposableSingletons$LoadedFareLocksKt` {
    /**
     * Button content that runs inside a RowScope and shows only the active-locks show-more label,
     * read from resources at composition time.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.mobile_ancillaries_farelock_account_active_locks_show_more_active_button),
            )
        }

    /**
     * Same shape as lambda_1, but it shows the expired-locks show-more string.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.mobile_ancillaries_farelock_account_expired_locks_show_more_active_button),
            )
        }

    /**
     * Both lists are filled: one active lock and two past ones (expired and refunded). now comes
     * from the active lock's validTo, converted to a java.time Instant and then to a
     * kotlinx.datetime Instant, so the preview clock does not depend on device time. Neither list
     * is marked outdated or loading, the padding is empty and clicks do nothing.
     */
    internal val lambda_3: @Composable () -> Unit =
        {
            LoadedFareLocks(
                now = PreviewUtils.activeFareLock.validTo
                    .toInstant()
                    .toKotlinInstant(),
                expiredFareLocks = FareLockList(
                    fareLocks = persistentListOf(PreviewUtils.expiredFareLock, PreviewUtils.refundedFareLock),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                activeFareLocks = FareLockList(
                    fareLocks = persistentListOf(PreviewUtils.activeFareLock),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                contentPadding = PaddingValues(),
                onFareLockClick = {},
            )
        }

    /**
     * The active list is empty while the expired list keeps its two entries, to preview that
     * layout.
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            LoadedFareLocks(
                now = PreviewUtils.activeFareLock.validTo
                    .toInstant()
                    .toKotlinInstant(),
                expiredFareLocks = FareLockList(
                    fareLocks = persistentListOf(PreviewUtils.expiredFareLock, PreviewUtils.refundedFareLock),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                activeFareLocks = FareLockList(
                    fareLocks = persistentListOf(),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                contentPadding = PaddingValues(),
                onFareLockClick = {},
            )
        }

    /**
     * Mirror of lambda_4: the expired list is empty and the active list holds one lock.
     */
    @Suppress("MaxLineLength")
    internal val lambda_5: @Composable () -> Unit =
        {
            LoadedFareLocks(
                now = PreviewUtils.activeFareLock.validTo
                    .toInstant()
                    .toKotlinInstant(),
                expiredFareLocks = FareLockList(
                    fareLocks = persistentListOf(),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                activeFareLocks = FareLockList(
                    fareLocks = persistentListOf(PreviewUtils.activeFareLock),
                    outdatedContent = false,
                    isNetworkRequestInProgress = false,
                ),
                contentPadding = PaddingValues(),
                onFareLockClick = {},
            )
        }
}
