/*
 * Forwards web view callbacks to the search view model, which decides URL-loading overrides and
 * records visited URLs.
 */
package com.draviria.android.feature.search.webview.impl.ui.screens

import android.net.Uri
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel
import com.draviria.android.feature.webview.ui.api.IWebViewClient

class SearchWebViewClient(private val viewModel: SearchWebViewModel) : IWebViewClient {

    /**
     * The raw string is parsed into a Uri before the view model decides.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean =
        viewModel.shouldOverrideUrlLoading(Uri.parse(url))

    override fun onUrlChanged(newUrl: String) {
        viewModel.onUpdateVisitedHistory(newUrl)
    }
}
