package com.draviria.android.feature.travelitinerary.ui.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts

class TravelItineraryNavigation(
    private val context: Context,
    private val webViewNavContracts: IWebViewNavContracts
) {

    fun showWebView(page: WebViewPage) {
        // The intent is started from the injected Context (the application's, so it needs a task of
        // its own); the page decides what the web view shows.
        context.startActivity(webViewNavContracts.createWebView(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
