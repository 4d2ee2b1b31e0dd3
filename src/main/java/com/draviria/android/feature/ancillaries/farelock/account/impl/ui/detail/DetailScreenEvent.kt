/*
 * Lists the three user actions the fare lock detail screen can report, none carrying any data.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail

sealed interface DetailScreenEvent {

    data object OnContinueToBookingClick : DetailScreenEvent

    data object OnInvoiceClick : DetailScreenEvent

    data object OnFindNewFlightClick : DetailScreenEvent
}
