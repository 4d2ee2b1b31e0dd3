/*
 * Picks at most one banner from account, bookings, error and dismissal state, and returns null
 * when no case applies.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.mmb.bookinglist.impl.domain.model.SortedBookingLists
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual

class BannerVisualFactory() {
    fun from(
        account: Account?,
        bookings: SortedBookingLists,
        isError: Boolean,
        isSignInDismissed: Boolean
    ): BannerVisual? {
        // Order matters: an error wins first, then a missing account, then no future bookings. So
        // SignIn is only reached with a non-empty future list, and first() cannot throw there.
        return when {
            isError -> BannerVisual.Error
            account == null -> BannerVisual.SignInSimple
            bookings.future.isEmpty() -> BannerVisual.Explore
            account is Account.SingleBooking && !isSignInDismissed -> BannerVisual.SignIn(
                bookingId = bookings.future.first().id,
                email = account.email
            )

            else -> null
        }
    }
}
