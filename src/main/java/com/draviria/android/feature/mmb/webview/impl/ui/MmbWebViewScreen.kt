/*
 * Shows a web view screen whose view model is built by Koin from the screen arguments. The public
 * composable keeps the screen's local state: a saveable flag for the camera permission rationale
 * dialog, and the file-chooser callback captured from the web view, which is passed to the
 * navigation effect. The view model's internet availability, together with the arguments, decides
 * whether the top bar is drawn. Permission requests from web content reach the view model only
 * when they ask for video capture. A lifecycle effect reports the web view as displayed once per
 * view model instance.
 */
package com.draviria.android.feature.mmb.webview.impl.ui

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult
import com.draviria.android.feature.mmb.webview.impl.ui.controls.CameraPermissionRationaleDialog
import com.draviria.android.feature.webview.ui.api.rememberWebViewNavigator
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun MmbWebViewScreen(
    arguments: MmbWebViewArguments,
    onFinish: (MmbWebViewResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are handed to Koin as construction parameters of the view model.
    val viewModel: MmbWebViewViewModel = koinViewModel { parametersOf(arguments) }
    val navigator = rememberWebViewNavigator()
    // This uses plain remember rather than rememberSaveable, because a ValueCallback is not a type
    // the default saver can store. A pending chooser callback is therefore lost when the state is
    // recreated, while the rationale flag below survives.
    var selectFileCallback: ValueCallback<Array<Uri>>? by remember { mutableStateOf(null) }
    var isCameraPermissionRationaleVisible by rememberSaveable { mutableStateOf(false) }

    if (isCameraPermissionRationaleVisible) {
        CameraPermissionRationaleDialog(
            onDismiss = { isCameraPermissionRationaleVisible = false }
        )
    }

    MmbWebViewScreenLifecycleEffect(viewModel)

    MmbWebViewNavigationEffect(
        viewModel = viewModel,
        navigator = navigator,
        onFinish = onFinish,
        callback = selectFileCallback,
        showCameraPermissionRationale = {
            isCameraPermissionRationaleVisible = true
        }
    )

    val isInternetAvailable by viewModel.isInternetAvailable.collectAsStateWithLifecycle()

    MmbWebViewScreen(
        topBar = {
            // Shown when requested by the arguments or while offline
            if (arguments.showTopBar || !isInternetAvailable) {
                TopBar(
                    canGoBack = navigator.canGoBack,
                    onBackClick = navigator::navigateBack,
                    onCloseClick = viewModel::close,
                )
            }
        },
        modifier = modifier
    ) {
        MmbWebView(
            modifier = Modifier
                .testTag("mmb_web_view_screen_web_view")
                .fillMaxSize(),
            viewModel = viewModel,
            navigator = navigator,
            onChooseFileRequest = { callback ->
                selectFileCallback = callback
                true
            },
            onRequestPermission = { request ->
                request?.run {
                    // Only requests that include video capture reach the view model; any other
                    // request is denied.
                    if (resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                        viewModel.onWebViewVideoCapturePermissionRequest(this)
                    } else {
                        deny()
                    }
                }
            },
        )
    }
}

@Composable
private fun MmbWebViewScreen(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The test tag is added after the caller's modifier. The content box is padded by the
    // scaffold's insets, so the web view starts below the top bar when the bar is shown.
    Scaffold(
        modifier = modifier.testTag("mmb_web_view_screen"),
        topBar = topBar,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}

@Composable
private fun TopBar(
    canGoBack: Boolean,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The bar has a single navigation button. While the navigator has history it goes back;
    // otherwise, for example on the first page, it shows Close and calls the view model's close.
    TopAppBar(
        title = { Text("") },
        onNavigationClick = if (canGoBack) onBackClick else onCloseClick,
        icon = if (canGoBack) TopAppBarIcons.Back else TopAppBarIcons.Close,
    )
}

@Composable
private fun MmbWebViewScreenLifecycleEffect(viewModel: MmbWebViewViewModel) {
    // Keyed on the view model, so onWebViewDisplayed runs on first composition and again only for
    // a different view model instance, not on recomposition. Nothing is held, so onDispose is
    // empty.
    DisposableEffect(viewModel) {
        viewModel.onWebViewDisplayed()
        onDispose {}
    }
}
