/*
 * Supplies the text shown inside the fare lock detail screen's buttons and status badges, each as
 * a RowScope composable read from string resources, plus previews that render DetailScreen with
 * sample refunded and expired locks from PreviewUtils.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kiwi.orbit.compose.ui.controls.Text

// Composable content that renders nothing.
internal val emptyContent: @Composable () -> Unit = { }

/**
 * The RowScope receiver means this label can only be called inside a row-like content lambda, such
 * as a button's content slot.
 */
@Suppress("FunctionNaming")
@Composable
internal fun RowScope.BookNowButtonLcTxt() {
    Text(stringResource(id = R.string.mobile_ancillaries_farelock_account_lock_detail_expired_book_now_button))
}

@Suppress("FunctionNaming")
@Composable
internal fun RowScope.FindNewFlightButtonLcTxt() {
    Text(stringResource(id = R.string.mobile_ancillaries_farelock_account_lock_detail_expired_find_new_flight_button))
}

/**
 * The "status_text" test tag lets UI tests find the badge text.
 */
@Suppress("FunctionNaming")
@Composable
internal fun RowScope.LockDetailBadgeExpiredLcTxt() {
    Text(
        stringResource(id = R.string.mobile_ancillaries_farelock_account_lock_detail_badge_expired),
        modifier = Modifier.testTag("status_text")
    )
}

/**
 * This uses the same tag as the expired badge, so a test can find whichever status is shown.
 */
@Suppress("FunctionNaming")
@Composable
internal fun RowScope.LockDetailBadgeRefundedLcTxt() {
    Text(
        stringResource(id = R.string.mobile_ancillaries_farelock_account_lock_detail_badge_refunded),
        modifier = Modifier.testTag("status_text")
    )
}

@Preview
@Suppress("FunctionNaming")
@Composable
internal fun DetailScreenRefundedPreview() {
    DetailScreen(
        PreviewUtils.refundedFareLock,
        true,
        true,
        {},
        {}
    )
}

/**
 * The same refunded lock as the preview above, with both flags false, so the two can be compared.
 */
@Preview
@Composable
internal fun DetailScreenRefundedDisabledPreview() {
    DetailScreen(
        PreviewUtils.refundedFareLock,
        false,
        false,
        {},
        {}
    )
}

/**
 * The expired lock, with the first flag false and the second true.
 */
@Preview
@Suppress("FunctionNaming")
@Composable
internal fun DetailScreenExpiredPreview() {
    DetailScreen(
        PreviewUtils.expiredFareLock,
        false,
        true,
        {},
        {}
    )
}
