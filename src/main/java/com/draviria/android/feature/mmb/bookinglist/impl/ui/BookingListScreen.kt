/*
 * Renders the booking list screen. The public overload collects banner, bookings, loading and
 * refreshing state from the view model and hands them to a private overload that holds no state of
 * its own. That overload builds a scaffold with a collapsing large top bar and pull-to-refresh,
 * then crossfades between a shimmer skeleton while loading and a lazy list. The list is built by
 * LazyListScope extensions: an optional banner, then upcoming and past sections, each with a keyed
 * header followed by bookings keyed by bookingId. Each booking item gets a lambda that reads its
 * current on-screen offset from the shared list state.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.mmb.bookinglist.impl.R
import com.draviria.android.feature.mmb.bookinglist.impl.ui.controls.BannerItem
import com.draviria.android.feature.mmb.bookinglist.impl.ui.controls.BookingItem
import com.draviria.android.feature.mmb.bookinglist.impl.ui.controls.DebugDialog
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.extension.shimmer
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.utils.plus

@Composable
internal fun BookingListScreen(
    viewModel: BookingListViewModel
) {
    // Each flow is collected only while the lifecycle is at least STARTED. The `by` delegates make
    // every read recompose this function when a value changes.
    val banner by viewModel.banner.collectAsStateWithLifecycle()
    val bookings by viewModel.bookings.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // remember has no key, so the callbacks are built from the first viewModel passed and reused
    // on every later recomposition.
    val callbacks = remember {
        createCallbacks(viewModel)
    }

    BookingListScreen(
        visual = banner,
        visuals = bookings,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        callbacks = callbacks
    )
}

/**
 * Placeholder shown while loading: a short bar at 40% width stands in for a title, followed by two
 * card-shaped blocks.
 */
@Composable
internal fun SkeletonLoadingIndicator(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .padding(top = 32.dp)
                .shimmer()
                .fillMaxWidth(0.4f)
                .height(28.dp)
        )

        // Each block fills the width and is 1/2.8 as tall. For example, a 336dp-wide block is
        // 120dp tall. The 84dp bottom padding separates the two blocks.
        repeat(2) {
            Spacer(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(bottom = 84.dp)
                    .shimmer()
                    .fillMaxWidth()
                    .aspectRatio(2.8f)
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun BookingListScreen(
    visual: BannerVisual?,
    visuals: SortedBookingsVisuals,
    isLoading: Boolean,
    isRefreshing: Boolean,
    callbacks: BookingListCallbacks
) {
    // isRefreshing drives the indicator's spinning state, and a completed pull calls
    // callbacks.onRefreshClick.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = callbacks.onRefreshClick
    )
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    val lazyListState = rememberLazyListState()

    // testTagsAsResourceId exposes the test tags below as resource ids, so UI Automator can find
    // them.
    Scaffold(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("booking_list_screen")
            .pullRefresh(pullRefreshState)
            .nestedScroll(
                scrollBehavior.nestedScrollConnection,
                enabled = !visuals.isEmpty()
            ),
        topBar = {
            TopBar(
                scrollBehavior = scrollBehavior
            )
        },
        content = { contentPadding ->
            Crossfade(
                targetState = isLoading,
                label = "isLoading"
            ) { isLoading ->
                when {
                    // Crossfade animates between the skeleton and the list whenever isLoading
                    // flips. This lambda parameter shadows the outer one and is the state of the
                    // branch being drawn.
                    isLoading -> {
                        SkeletonLoadingIndicator(
                            modifier = Modifier
                                .padding(contentPadding)
                                .padding(horizontal = 16.dp)
                        )
                    }

                    else -> {
                        // The Box overlays the refresh indicator on the list; it is declared
                        // second, so it draws on top. The indicator exists only in this
                        // non-loading branch.
                        Box {
                            // Padding is the scaffold's inset plus 16dp on each side and an extra
                            // 32dp at the bottom.
                            LazyColumn(
                                modifier = Modifier
                                    .testTag("booking_list")
                                    .fillMaxSize(),
                                state = lazyListState,
                                contentPadding = contentPadding +
                                        PaddingValues(horizontal = 16.dp) +
                                        PaddingValues(bottom = 32.dp),
                            ) {
                                // The call order fixes the list order: banner, then upcoming
                                // trips, then past trips.
                                bannerItem(
                                    banner = visual,
                                    callbacks = callbacks
                                )
                                // The state is passed as a lambda, so it is read only when an item
                                // asks for its offset, not while the list is being built.
                                futureBookingsItems(
                                    bookings = visuals,
                                    callbacks = callbacks,
                                    lazyListState = { lazyListState }
                                )
                                pastBookingsItems(
                                    bookings = visuals,
                                    callbacks = callbacks,
                                    lazyListState = { lazyListState }
                                )
                            }
                            PullRefreshIndicator(
                                refreshing = isRefreshing,
                                state = pullRefreshState,
                                contentPadding = contentPadding
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun TopBar(
    scrollBehavior: TopAppBarScrollBehavior
) {
    val showDebugDialog = remember { mutableStateOf(false) }

    TopAppBarLarge(
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.mobile_mmb_booking_list_title))
            }
        },
        scrollBehavior = scrollBehavior
    )

    if (showDebugDialog.value) {
        DebugDialog(
            onDismiss = { showDebugDialog.value = false }
        )
    }
}

internal fun LazyListScope.futureBookingsItems(
    bookings: SortedBookingsVisuals,
    callbacks: BookingListCallbacks,
    lazyListState: () -> LazyListState
) {
    // With no upcoming bookings, the section header is skipped as well.
    if (bookings.future.isEmpty()) return

    // Header keys share one key space with bookingIds and "banner". LazyColumn rejects duplicate
    // keys, so no bookingId may equal a header key or appear in both the future and past lists.
    item(
        key = "future_bookings"
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        SectionTitle(text = stringResource(R.string.mobile_mmb_booking_list_title_upcoming_trips))
    }

    items(
        items = bookings.future,
        key = { it.bookingId }
    ) { bookingVisual ->
        Spacer(modifier = Modifier.height(16.dp))
        // The offset lambda finds this booking's row by its bookingId key in the current layout.
        BookingItem(
            booking = bookingVisual,
            isFutureBooking = true,
            itemOffset = { getItemOffset(bookingVisual, lazyListState()) },
            onClick = { callbacks.onBookingClick(bookingVisual) }
        )
    }
}

internal fun LazyListScope.pastBookingsItems(
    bookings: SortedBookingsVisuals,
    callbacks: BookingListCallbacks,
    lazyListState: () -> LazyListState
) {
    // With no past bookings, the past header is omitted as well.
    if (bookings.past.isEmpty()) return

    item(
        key = "past_bookings"
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        SectionTitle(text = stringResource(R.string.mobile_mmb_booking_list_title_past_trips))
    }

    items(
        items = bookings.past,
        key = { it.bookingId }
    ) { bookingVisual ->
        Spacer(modifier = Modifier.height(16.dp))
        // Same as the upcoming item, but isFutureBooking is false.
        BookingItem(
            booking = bookingVisual,
            isFutureBooking = false,
            itemOffset = { getItemOffset(bookingVisual, lazyListState()) },
            onClick = { callbacks.onBookingClick(bookingVisual) }
        )
    }
}

internal fun LazyListScope.bannerItem(
    banner: BannerVisual?,
    callbacks: BookingListCallbacks
) {
    when {
        // A null banner adds no item, so the list starts with the first section header.
        banner == null -> return
        else -> item(key = "banner") {
            // Adds a small 8dp gap above the banner.
            Spacer(modifier = Modifier.height(8.dp))
            BannerItem(
                banner = banner,
                callbacks = callbacks
            )
        }
    }
}

/**
 * Finds the visible row keyed by this bookingId and returns its main-axis offset in pixels. The
 * offset is measured from the top of the row's 16dp spacer, not from the card itself. A row whose
 * top is 120px into the viewport gives 120, and a row partly scrolled off the top gives a negative
 * value. A row that is not visible gives 0.
 */
internal fun getItemOffset(booking: BookingVisual, lazyListState: LazyListState): Int {
    return with(lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == booking.bookingId }) {
        // The `is` check doubles as the null check for a key that is not found.
        when (this) {
            is LazyListItemInfo -> offset
            else -> 0
        }
    }
}

/**
 * Section headers share the theme's title2 style, so all headers look the same.
 */
@Composable
internal fun SectionTitle(text: String) {
    Text(
        text = text,
        style = OrbitTheme.typography.title2
    )
}
