/*
 * Composable lambdas that render ActiveFareLockCard in fixed preview states. Each one sets the
 * card's clock relative to the preview fare lock's validTo, so the time remaining stays the same
 * every time the preview renders. Each variant then changes one thing: the passenger counts, the
 * itinerary, or how close the clock is to expiry. The java-time value is turned into a
 * kotlinx.datetime Instant because that is what the clock parameter takes. onBookNow is an empty
 * lambda in every preview. bookNowButtonContent supplies the button's label.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.datetime.toKotlinInstant

// Content of the "book now" button on the active fare lock card.
internal val bookNowButtonContent: @Composable() (RowScope.() -> Unit) = {
    Text(stringResource(R.string.mobile_ancillaries_farelock_account_active_locks_book_now_button))
}

/**
 * The clock is 16 hours 51 minutes before validTo, and the lock has one adult and no children or
 * infants.
 */
private val singlePassengerPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .minusHours(16)
            .minusMinutes(51)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock.copy(
            passengerCounts = PassengerCounts(adultCount = 1, childCount = 0, infantCount = 0)
        ),
        onBookNow = {}
    )
}
/**
 * Four days before validTo with the unchanged fare lock. This is the baseline for the next three
 * previews, which use the same clock so only the itinerary differs.
 */
private val fourDaysLeftPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .minusDays(4)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock,
        onBookNow = {}
    )
}
/**
 * Same four-day clock as the baseline, with the itinerary swapped for the one-way sample.
 */
private val oneWayPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .minusDays(4)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock.copy(
            itinerary = PreviewUtils.oneWayItinerary
        ),
        onBookNow = {}
    )
}
/**
 * Same four-day clock as the baseline, with the itinerary swapped for the multi-city sample.
 */
private val multiCityPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .minusDays(4)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock.copy(
            itinerary = PreviewUtils.multiCityItinerary
        ),
        onBookNow = {}
    )
}
/**
 * Same four-day clock as the baseline, with the itinerary swapped for the nomad sample.
 */
private val nomadPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .minusDays(4)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock.copy(
            itinerary = PreviewUtils.nomadItinerary
        ),
        onBookNow = {}
    )
}
/**
 * The clock equals validTo exactly, so zero time remains.
 */
private val expiresNowPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock,
        onBookNow = {}
    )
}
/**
 * One second past validTo, so the remaining time is negative.
 */
private val expiredPreview: @Composable() (() -> Unit) = {
    ActiveFareLockCard(
        clock = PreviewUtils.activeFareLock.validTo
            .plusSeconds(1)
            .toInstant()
            .toKotlinInstant(),
        fareLock = PreviewUtils.activeFareLock,
        onBookNow = {}
    )
}
