/*
 * Groups the booking list screen's user-action handlers; every one defaults to a no-op, so callers
 * can pass only those they need.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui

import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual

class BookingListCallbacks(
    val onBookingClick: (BookingVisual) -> Unit = {},
    val onReloadClick: () -> Unit = {},
    val onRefreshClick: () -> Unit = {},
    val onExploreClick: () -> Unit = {},
    val onSignInClick: () -> Unit = {},
    val onDismissSignInClick: () -> Unit = {},
)
