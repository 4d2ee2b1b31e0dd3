/*
 * Connects the generic IWebViewClient callbacks to the booking view model: the override decision
 * gets a parsed Uri, url changes update visited history, and view creation marks the screen as
 * displayed.
 */
package com.draviria.android.feature.booking.webview.compose

import android.net.Uri
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel
import com.draviria.android.feature.webview.ui.api.IWebViewClient

internal class BookingWebViewClient(private val viewModel: BookingWebViewViewModel) : IWebViewClient {

    override fun shouldOverrideUrlLoading(url: String) = viewModel.shouldOverrideUrlLoading(Uri.parse(url))

    override fun onUrlChanged(newUrl: String) {
        viewModel.doUpdateVisitedHistory(newUrl)
    }

    override fun onViewCreated() {
        viewModel.onDisplayed()
    }
}
