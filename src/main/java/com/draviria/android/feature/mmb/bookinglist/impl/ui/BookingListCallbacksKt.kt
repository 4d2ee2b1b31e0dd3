/*
 * Wires each callback to the matching view-model method reference, passed by position, so this
 * order must follow the constructor's parameter order.
 */
@file:JvmName("BookingListCallbacksKt")

package com.draviria.android.feature.mmb.bookinglist.impl.ui

internal fun createCallbacks(viewModel: BookingListViewModel): BookingListCallbacks {
    return BookingListCallbacks(
        viewModel::onBookingClick,
        viewModel::onReloadClick,
        viewModel::onRefreshClick,
        viewModel::onExploreClick,
        viewModel::onSignInClick,
        viewModel::onDismissSignInClick,
    )
}
