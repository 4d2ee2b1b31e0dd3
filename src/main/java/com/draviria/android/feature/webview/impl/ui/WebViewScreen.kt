/*
 * Shows a WebViewPage inside a scaffold with a title bar, backed by a WebViewViewModel that Koin
 * builds for that page. The public screen passes the view model, a remembered WebViewNavigator and
 * the pending file chooser callback to WebViewNavigationEffect, the back handler and the WebView
 * composable. The title comes from the view model's pageTitle flow, and screenshots are blocked
 * when the page asks for it. Back presses step back through web history first, then either open a
 * close dialog or leave the screen.
 */
package com.draviria.android.feature.webview.impl.ui

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.feature.webview.ui.api.rememberWebViewNavigator
import com.draviria.android.shared.ui.compose.utils.DisableScreenshotsEffect
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
public fun WebViewScreen(
    page: WebViewPage,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // The page is passed as a parameter to the view model's Koin definition, so the view model is
    // built for this page.
    val pageViewModel = koinViewModel<WebViewViewModel> { parametersOf(page) }
    val webViewNavigator = rememberWebViewNavigator()
    // Pending file chooser callback, handed over by the web view when the page asks to select files.
    var selectFileCallback by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    WebViewNavigationEffect(
        pageViewModel,
        webViewNavigator,
        navController::navigateUp,
        selectFileCallback,
    )

    WebViewBackHandler(pageViewModel, navController, webViewNavigator)

    if (page.disableScreenshots) {
        DisableScreenshotsEffect()
    }
    // The title starts empty and is collected only while the lifecycle is at least started.
    val title by pageViewModel.pageTitle.collectAsStateWithLifecycle("")
    WebViewScreen(
        topBar = {
            TopBar(
                title = title,
                onNavigateUp = navController::navigateUp,
            )
        },
        modifier = modifier,
    ) {
        WebView(
            pageViewModel,
            webViewNavigator,
            Modifier.fillMaxSize(),
        ) { callback ->
            selectFileCallback = callback
            // Storing the callback in state recomposes the screen, so WebViewNavigationEffect
            // receives it; the lambda then returns true to the WebView.
            true
        }
    }
}

@Composable
private fun WebViewScreen(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The test tag lets UI tests find the screen, and the Box is padded by the scaffold's content
    // padding so the page stays clear of the top bar.
    Scaffold(
        modifier = modifier.testTag("web_view_screen"),
        topBar = topBar,
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                content = content,
            )
        },
    )
}

@Composable
private fun TopBar(title: String, onNavigateUp: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        onNavigateUp = onNavigateUp,
    )
}

@Composable
private fun WebViewBackHandler(
    viewModel: WebViewViewModel,
    navController: NavController,
    webViewNavigator: WebViewNavigator,
) {
    BackHandler {
        // Web history is used only when both the navigator and the view model allow it. For
        // example, if the navigator can go back but canGoBack() returns false, the press falls
        // through to the close dialog or to navigateUp.
        if (webViewNavigator.canGoBack && viewModel.canGoBack()) {
            webViewNavigator.navigateBack()
        } else if (viewModel.confirmBeforeClosing) {
            // When the view model asks for confirmation, a dialog is shown instead of leaving the
            // screen directly.
            navController.navigate(Destinations.CloseDialog)
        } else {
            navController.navigateUp()
        }
    }
}
