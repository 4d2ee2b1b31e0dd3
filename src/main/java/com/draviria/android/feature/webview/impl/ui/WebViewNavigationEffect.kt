package com.draviria.android.feature.webview.impl.ui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect

/**
 * Carries out the web view's navigation actions, reloads the page when the connection comes back
 * and opens the file picker for a pending file request of the page.
 */
@Composable
internal fun WebViewNavigationEffect(
    viewModel: WebViewViewModel,
    navigator: WebViewNavigator,
    onClose: () -> Unit,
    callback: ValueCallback<Array<Uri>>?,
) {
    val context = LocalContext.current
    val fileSelectionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        callback?.onReceiveValue(uri?.let { arrayOf(it) } ?: arrayOf())
    }
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is WebViewViewModel.NavigationAction.OpenDialAction ->
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(action.url)))
            is WebViewViewModel.NavigationAction.Redirect -> action.url?.let(navigator::loadUrl)
            WebViewViewModel.NavigationAction.Close -> onClose()
        }
    }
    NavigationEffect(viewModel.reloadPageEvent) {
        navigator.reload()
    }
    if (callback != null) {
        // Keyed on the callback, so each new file request opens the picker once.
        LaunchedEffect(key1 = callback) {
            fileSelectionLauncher.launch("*/*")
        }
    }
}
