/*
 * Shows the booking's page in a web view that starts at the view model's current url and then
 * loads each later url it emits. Link loads are decided by the view model, and permission and file
 * chooser requests go to the caller's latest callbacks.
 */
package com.draviria.android.feature.mmb.webview.impl.ui

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.draviria.android.feature.webview.ui.api.IWebViewChromeClient
import com.draviria.android.feature.webview.ui.api.IWebViewClient
import com.draviria.android.feature.webview.ui.api.WebView
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import kotlinx.coroutines.flow.drop

/**
 * The booking's web page: links go through the view model first, and a page url the view model
 * rewrites later is loaded in the same web view.
 */
@Composable
internal fun MmbWebView(
    viewModel: MmbWebViewViewModel,
    navigator: WebViewNavigator,
    onChooseFileRequest: (ValueCallback<Array<Uri>>) -> Boolean,
    onRequestPermission: (PermissionRequest?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState lets the once-built chrome client call the callbacks from the latest
    // composition rather than the first ones.
    val currentOnChooseFileRequest = rememberUpdatedState(onChooseFileRequest)
    val currentOnRequestPermission = rememberUpdatedState(onRequestPermission)

    // Collection restarts when the view model or the navigator changes.
    LaunchedEffect(viewModel, navigator) {
        // drop(1) skips the url that is current when collecting starts, since the web view already
        // opens it as initUrl. Without it, the first page would load twice.
        viewModel.pageUrl.drop(1).collect { url -> navigator.loadUrl(url) }
    }

    WebView(
        initUrl = viewModel.pageUrl.value,
        modifier = modifier,
        client = remember(viewModel) {
            object : IWebViewClient {
                override fun shouldOverrideUrlLoading(url: String): Boolean = viewModel.handleUrl(url)
            }
        },
        chromeClient = remember {
            // Remembered with no keys, so it is built only once; the updated states above keep its
            // callbacks current.
            object : IWebViewChromeClient {
                override fun onPermissionRequested(permissionRequest: PermissionRequest) {
                    currentOnRequestPermission.value(permissionRequest)
                }

                override fun onShowFileChooserRequested(valueCallback: ValueCallback<Array<Uri>>): Boolean =
                    currentOnChooseFileRequest.value(valueCallback)
            }
        },
        navigator = navigator,
    )
}
