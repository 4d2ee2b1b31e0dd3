/*
 * Renders one active fare lock as a card with an id badge, an expiry message, the itinerary,
 * passenger badges, the locked price and a book-now button. The caller supplies the current
 * instant. The remaining time is computed once from the lock's validTo, and that single value
 * drives both the expiry text and whether the button is visible, so the two always agree. Tapping
 * the button passes the same FareLock the card was built from back through onBookNow. Nothing is
 * held as state; a new clock value on recomposition refreshes the countdown and the button.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.controls

import androidx.compose.animation.AnimatedVisibility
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
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.controls.Itinerary
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.time.OffsetDateTime
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinLocalDate
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun ActiveFareLockCard(clock: kotlinx.datetime.Instant, fareLock: FareLock, onBookNow: (FareLock) -> Unit) {
    // Remaining time is validTo converted to a kotlinx Instant minus the clock, so it goes
    // negative once the lock has expired. For example, validTo 12:00 and clock 12:30 gives -30m,
    // which hides the button and clamps the countdown to zero.
    val duration = fareLock.validTo.toInstant().toKotlinInstant() - clock

    Column(
        Modifier
            .testTag("fare_lock_account_active_fare_lock_card")
    ) {
        Column(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth()) {
            BadgeNeutral {
                Text(
                    text = "#${fareLock.fareLockId.value}",
                    modifier = Modifier.testTag("fare_lock_id_text")
                )
            }
            Column(Modifier.padding(vertical = 16.dp).fillMaxWidth()) {
                // The countdown picks between a calendar date and a live duration based on the
                // remaining time computed above.
                ExpirationCountdown(fareLock.validTo, duration)
                Itinerary(fareLock.itinerary)
                Passengers(fareLock.passengerCounts)
            }
        }

        Separator()

        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            LockedPrice(fareLock.bookingPrice)

            Spacer(Modifier.size(12.dp))

            // The booking button is shown only while the lock has not expired yet.
            AnimatedVisibility(
                visible = duration.isPositive()
            ) {
                ButtonPrimarySubtle(
                    onClick = { onBookNow(fareLock) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("book_now_button")
                ) {
                    Text(stringResource(id = R.string.mobile_ancillaries_farelock_account_active_locks_book_now))
                }
            }
        }
    }
}

@Composable
private fun LockedPrice(price: Money) {
    // The lock icon has a null content description because it is decorative, so only the formatted
    // price is announced.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = Icons.Lock,
            contentDescription = null,
            modifier = Modifier.padding(end = 2.dp).size(16.dp)
        )

        Text(
            text = price.format(),
            modifier = Modifier.testTag("booking_price_text"),
            style = OrbitTheme.typography.bodyNormalBold
        )
    }
}

@Composable
private fun Passengers(passengers: PassengerCounts) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        // The adult badge is always shown, even when adultCount is zero. Child and infant badges
        // appear only for counts above zero.
        PassengerBadge(
            Icons.Passengers,
            passengers.adultCount,
            Modifier.testTag("passangers_adult")
        )

        if (passengers.childCount > 0) {
            // Each spacer sits inside its condition, so a hidden badge leaves no stray 4dp gap.
            Spacer(Modifier.size(4.dp))
            PassengerBadge(
                Icons.Child,
                passengers.childCount,
                Modifier.testTag("passangers_child")
            )
        }

        if (passengers.infantCount > 0) {
            Spacer(Modifier.size(4.dp))
            PassengerBadge(
                Icons.Infant,
                passengers.infantCount,
                Modifier.testTag("passangers_infant")
            )
        }
    }
}

@Composable
private fun PassengerBadge(iconPainter: Painter, count: Int, modifier: Modifier = Modifier) {
    kiwi.orbit.compose.ui.controls.BadgeNeutral {
        Icon(
            painter = iconPainter,
            contentDescription = null,
            modifier = modifier
                .padding(end = 2.dp)
                .size(16.dp)
        )
        // The count is shown as a bare number next to its icon, with no pluralised label.
        Text(text = count.toString())
    }
}

@Composable
private fun ExpirationCountdown(
    validTo: OffsetDateTime,
    duration: Duration,
) {
    // inWholeDays truncates toward zero, so only two or more full days show the date. For example,
    // 1 day 23 hours gives 1 and falls through to the red countdown. The date is the local date in
    // validTo's own offset, not the device zone, and it is shown in the warning colour.
    if (duration.inWholeDays > 1) {
        Text(
            modifier = Modifier.testTag("countdown_text"),
            text = stringResource(id = R.string.mobile_ancillaries_farelock_account_active_locks_expires_on, validTo.toLocalDate().toKotlinLocalDate().formatLocalized(DateStyle.Itinerary)),
            color = OrbitTheme.colors.warning.normal,
            style = OrbitTheme.typography.bodyNormalMedium
        )
    } else {
        Text(
            modifier = Modifier.testTag("countdown_text"),
            text = stringResource(
                id = R.string.mobile_ancillaries_farelock_account_active_locks_expires_in_countdown,
                duration.coerceAtLeast(0.toDuration(DurationUnit.SECONDS)).formatLocalized(DurationStyle.GuaranteeExpiration)
            ),
            color = OrbitTheme.colors.critical.normal,
            style = OrbitTheme.typography.bodyNormalMedium
        )
    }
}
