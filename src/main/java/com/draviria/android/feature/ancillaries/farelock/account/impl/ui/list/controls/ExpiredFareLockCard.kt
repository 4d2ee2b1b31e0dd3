/*
 * Draws one clickable card for a fare lock in the expired-locks list, showing its itinerary with a
 * forward chevron and, below it, a status line. Clicking anywhere on the card hands the same
 * FareLock back through onClick, so the caller knows which lock was chosen. Status picks the icon
 * and text from the lock's status, and StatusRow lays them out under a separator.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.controls.Itinerary
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.datetime.toKotlinLocalDate

@Suppress("LongMethod")
@Composable
internal fun ExpiredFareLockCard(fareLock: FareLock, onClick: (FareLock) -> Unit, modifier: Modifier = Modifier) {
    // The lambda captures this card's fareLock, so every card reports its own lock, not a shared
    // or current one.
    SurfaceCard(
        onClick = { onClick(fareLock) },
        modifier = modifier.testTag("fare_lock_account_expired_fare_lock_card")
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the itinerary all width left after the chevron, which keeps the
                // chevron pinned to the card's right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Itinerary(fareLock.itinerary)
                }
                // Decorative only (no content description). It is centered vertically against the
                // itinerary even though the row itself aligns to the top.
                Icon(
                    painter = Icons.ChevronForward,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            Status(lock = fareLock)
        }
    }
}

@Composable
private fun Status(lock: FareLock) {
    // Only Expired and Refunded produce output. Any other status emits nothing here, not even the
    // separator, so the card ends at the itinerary.
    if (lock.status == FareLockStatus.Expired) {
        // The validTo value is turned into a date with toLocalDate, converted to a kotlinx
        // LocalDate, formatted with the Itinerary date style and passed as the string's format
        // argument.
        StatusRow(
            painter = Icons.Clock,
            text = stringResource(
                id = R.string.mobile_ancillaries_farelock_account_expired_locks_description_expired,
                lock.validTo.toLocalDate().toKotlinLocalDate().formatLocalized(DateStyle.Itinerary)
            )
        )
    } else if (lock.status == FareLockStatus.Refunded) {
        StatusRow(
            painter = Icons.Refund,
            text = stringResource(id = R.string.mobile_ancillaries_farelock_account_expired_locks_description_refunded)
        )
    }
}

@Composable
private fun StatusRow(painter: Painter, text: String) {
    // The separator belongs to the status row, so it appears only when a status line is actually
    // shown.
    Separator(
        Modifier.padding(vertical = 12.dp)
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(painter, contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text(
            text,
            style = OrbitTheme.typography.bodyNormal,
            modifier = Modifier.testTag("status_text")
        )
    }
}
