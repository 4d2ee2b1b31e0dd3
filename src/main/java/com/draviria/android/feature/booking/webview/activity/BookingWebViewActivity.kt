/*
 * Reads BookingWebViewArguments from the intent extras and shows BookingWebViewScreen in the app
 * theme. The activity finishes when the screen closes.
 */
package com.draviria.android.feature.booking.webview.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.booking.webview.compose.BookingWebViewScreen
import com.draviria.android.feature.booking.webview.model.BookingWebViewArguments
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity

/**
 * Hosts the booking web view; the booking URL comes in the intent's arguments (see
 * BookingNavContracts).
 */
internal class BookingWebViewActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or unreadable arguments throw IllegalArgumentException before any content is
        // set, so the intent must carry these arguments.
        val arguments = requireNotNull(intent.extras.toMap().getArguments<BookingWebViewArguments>()) {
            "BookingWebViewActivity needs BookingWebViewArguments"
        }
        setContent {
            AppTheme {
                // finish is passed as a method reference, so every close path in the screen ends
                // the activity, including the confirm button of the close dialog.
                BookingWebViewScreen(arguments = arguments, onClose = ::finish)
            }
        }
    }
}
