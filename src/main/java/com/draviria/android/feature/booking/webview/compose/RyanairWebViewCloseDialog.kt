/*
 * Shows the shared booking close dialog, and on confirm starts the activity intent built for that
 * booking's details, tagged with the booking page as source.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.compose.koinInject

@Composable
fun RyanairBookingWebViewCloseDialog(
    onDismissed: () -> Unit,
    bookingId: Int,
) {
    val contracts = koinInject<IMmbDetailTabNavContracts>()
    val context = LocalContext.current
    // Keyed on bookingId, so the arguments and the intent are rebuilt only when the booking
    // changes, not on every recomposition.
    val arguments = remember(bookingId) {
        MmbDetailArguments(
            bookingId = bookingId,
            source = Source.BOOKING_PAGE,
        )
    }
    val intent = remember(arguments) {
        contracts.createMmbDetail(arguments)
    }

    // Dismissal passes straight through, while confirming launches the prepared intent using the
    // composition's context.
    BookingWebViewCloseDialog(
        onConfirmed = { context.startActivity(intent) },
        onDismissed = onDismissed,
    )
}
