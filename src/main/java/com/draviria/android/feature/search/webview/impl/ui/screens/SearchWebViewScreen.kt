package com.draviria.android.feature.search.webview.impl.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel
import com.draviria.android.feature.webview.ui.api.WebView
import com.draviria.android.feature.webview.ui.api.WebViewEventHandler
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.feature.webview.ui.api.rememberWebViewConfig

/**
 * The search site from the view model's first address; the page's messages go to the view model,
 * back is the screen's own (the view model decides it), so the web view's history does not take it.
 */
@Composable
internal fun SearchWebViewScreen(
    viewModel: SearchWebViewModel,
    navigator: WebViewNavigator,
) {
    val client = remember(viewModel) { SearchWebViewClient(viewModel) }
    val eventHandler = remember(viewModel) {
        WebViewEventHandler(EVENTS_NAME) { message, _ -> viewModel.onWebViewMessage(message) }
    }
    WebView(
        initUrl = viewModel.initUrl,
        modifier = Modifier.fillMaxSize(),
        client = client,
        eventHandler = eventHandler,
        navigator = navigator,
        config = rememberWebViewConfig(useDefaultBackHandler = false),
    )
}

/**
 * Messages the page does not send as one of WebViewMessage's are dropped.
 */
internal fun SearchWebViewModel.onWebViewMessage(message: String) {
    when (val webViewMessage = message.toWebViewMessage()) {
        WebViewMessage.Back -> onBack()
        is WebViewMessage.OpenNativeShare -> onOpenNativeShare(webViewMessage.url, webViewMessage.title)
        is WebViewMessage.SignInBeforeBooking -> onSignInBeforeBooking(webViewMessage.url)
        WebViewMessage.SignInBeforePriceAlerts -> onSignInBeforePriceAlerts()
        null -> Unit
    }
}

/** The name the page's script posts its messages under. */
private const val EVENTS_NAME = "AndroidJsBridge"
