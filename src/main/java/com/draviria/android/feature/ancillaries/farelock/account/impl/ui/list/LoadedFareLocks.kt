/*
 * Renders the loaded fare lock account list with pull-to-refresh, an empty state, and separate
 * active and expired sections. The public composable wraps the list in a pull-to-refresh box and
 * calls the private overload, which picks between an empty overlay and a scrolling column of
 * sections. Every user action becomes a ListScreenEvent sent through the single onListScreenEvent
 * callback. New data, including the refresh and loading-more flags, comes back only as new
 * parameters. Each section shows a spinner while loadingMore is true, otherwise a "show more" link
 * when hasMoreItems is true.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.controls.ActiveFareLockCard
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.controls.ExpiredFareLockCard
import androidx.compose.material.ExperimentalMaterialApi
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.datetime.Instant

/**
 * Public entry point; the refreshing state is owned by the caller, so the refresh indicator keeps
 * showing until the caller passes isSwipeRefreshing as false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LoadedFareLocks(
    clock: Instant,
    expiredFareLocks: FareLockList,
    activeFareLocks: FareLockList,
    contentPadding: PaddingValues,
    isSwipeRefreshing: Boolean,
    onListScreenEvent: (ListScreenEvent) -> Unit
) {
    // A pull gesture only emits OnSwipeReload; the refreshing flag is never set locally, so the
    // caller must flip it on and off.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isSwipeRefreshing,
        onRefresh = { onListScreenEvent(ListScreenEvent.OnSwipeReload) }
    )

    // Box children are drawn in order, so the indicator declared after the list sits on top of it.
    Box(
        Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // This call has no isSwipeRefreshing argument, so it resolves to the private overload, not
        // to this function.
        LoadedFareLocks(
            clock = clock,
            expiredFareLocks = expiredFareLocks,
            activeFareLocks = activeFareLocks,
            contentPadding = contentPadding,
            onListScreenEvent = onListScreenEvent
        )
        PullRefreshIndicator(
            refreshing = isSwipeRefreshing,
            state = pullRefreshState,
            contentPadding = contentPadding
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun LoadedFareLocks(
    clock: Instant,
    expiredFareLocks: FareLockList,
    activeFareLocks: FareLockList,
    contentPadding: PaddingValues,
    onListScreenEvent: (ListScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier.testTag("fare_lock_account_loaded_list"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The overlay appears only when both lists are empty. For example, 0 active and 2 expired
        // locks go to the else branch, which shows the active placeholder above the expired
        // section. The overlay gets contentPadding itself because the padded column below is not
        // built.
        if (expiredFareLocks.list.isEmpty() && activeFareLocks.list.isEmpty()) {
            EmptyListOverlay(contentPadding) { onListScreenEvent(ListScreenEvent.OnStartExploringClick) }
        } else {
            // Padding comes before verticalScroll, so the scrollable area is inset by
            // contentPadding rather than the padding scrolling with the content.
            Column(
                modifier = Modifier
                    .padding(
                        paddingValues = contentPadding
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (activeFareLocks.list.isNotEmpty()) {
                    ActiveFareLocksSection(
                        clock = clock,
                        fareLockList = activeFareLocks,
                        onBookNow = { fareLock -> onListScreenEvent(ListScreenEvent.OnBookNowClick(fareLock)) },
                        onShowMore = { onListScreenEvent(ListScreenEvent.OnShowMoreActiveClick) }
                    )
                } else {
                    // Used when there are no active locks but some expired ones; it still offers
                    // the same start-exploring event as the full empty overlay.
                    EmptyActiveLocksList({
                        onListScreenEvent(ListScreenEvent.OnStartExploringClick)
                    })
                }

                // Unlike the active section, an empty expired list gets no placeholder; the
                // section is just left out.
                if (expiredFareLocks.list.isNotEmpty()) {
                    // Expired clicks send only the fareLockId, while book-now sends the whole
                    // FareLock.
                    ExpiredFareLockSection(
                        fareLockList = expiredFareLocks,
                        onClick = { fareLock -> onListScreenEvent(ListScreenEvent.OnExpiredFareLockClick(fareLock.fareLockId)) },
                        onShowMore = { onListScreenEvent(ListScreenEvent.OnShowMoreExpiredClick) }
                    )
                }
            }
        }
    }
}

/**
 * As a ColumnScope extension, this emits its header, cards and separators straight into the
 * caller's scrolling column. The order is: header, separator, each card followed by a separator,
 * then an optional footer and separator.
 */
@Suppress("LongMethod")
@Composable
private fun ColumnScope.ActiveFareLocksSection(
    clock: Instant,
    fareLockList: FareLockList,
    onBookNow: (FareLock) -> Unit,
    onShowMore: () -> Unit
) {
    // The two stacked paddings give 16dp on the top and sides and 24dp at the bottom.
    Row(
        modifier = Modifier
            .testTag("active_fare_lock_section")
            .padding(16.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.mobile_ancillaries_farelock_account_active_locks_headline_description),
            modifier = Modifier.testTag("description_text")
        )
    }

    SubtleBackgroundSeparator()

    fareLockList.list.forEach { fareLock ->
        ActiveFareLockCard(
            clock,
            fareLock,
            onBookNow = onBookNow
        )
        SubtleBackgroundSeparator()
    }

    // The footer shows when either flag is set, and loadingMore wins. Example: loadingMore=true,
    // hasMoreItems=true shows the spinner; false/true shows the link; false/false shows no footer.
    if (fareLockList.loadingMore || fareLockList.hasMoreItems) {
        // The fixed 60dp height keeps the footer from changing size when the spinner and the link
        // swap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (fareLockList.loadingMore) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                )
            } else {
                ButtonLinkPrimary(
                    onClick = onShowMore,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.mobile_ancillaries_farelock_account_show_more_active_locks))
                }
            }
        }
        SubtleBackgroundSeparator()
    }
}

/**
 * A full-width 8dp band in the subtle surface color; the empty Column is there only to carry the
 * background.
 */
@Suppress("LongMethod")
@Composable
private fun SubtleBackgroundSeparator() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(OrbitTheme.colors.surface.subtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {}
}

/**
 * Unlike the active section, this wraps itself in its own Column and puts no separators between
 * cards; each card gets 8dp of vertical padding instead.
 */
@Suppress("LongMethod")
@Composable
private fun ExpiredFareLockSection(
    fareLockList: FareLockList,
    onClick: (FareLock) -> Unit,
    onShowMore: () -> Unit
) {
    // The combined padding is 52dp top, 16dp bottom and 16dp on each side; the vertical = 0.dp
    // part adds nothing.
    Column(
        modifier = Modifier
            .testTag("expired_active_fare_lock_section")
            .padding(top = 52.dp, bottom = 16.dp)
            .padding(
                vertical = 0.dp,
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.mobile_ancillaries_farelock_account_expired_locks_title),
            style = OrbitTheme.typography.title4
        )

        // Together with the first card's 8dp top padding, this gives 16dp between the title and
        // the first card.
        Spacer(modifier = Modifier.size(8.dp))

        fareLockList.list.forEach { fareLock ->
            ExpiredFareLockCard(
                fareLock = fareLock,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }

        // Same spinner-over-link rule as the active section, but with no trailing separator.
        if (fareLockList.loadingMore || fareLockList.hasMoreItems) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (fareLockList.loadingMore) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.dp)
                    )
                } else {
                    ButtonLinkPrimary(
                        onClick = onShowMore,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.mobile_ancillaries_farelock_account_show_more_expired_locks))
                    }
                }
            }
        }
    }
}
