/*
 * Turns the view model's one-off navigation and reload events into Android side effects: dialing,
 * closing with a result, requesting camera permission, showing a rationale, opening a file in
 * another app, and reloading the page through the navigator. When a ValueCallback is passed, it
 * also opens a content picker and returns the chosen URI to that callback. Camera permission
 * results go back to the view model through onCameraPermissionResult.
 */
package com.draviria.android.feature.mmb.webview.impl.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.shared.permission.contract.CameraPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.openFileInThirdPartyApp
import com.draviria.android.shared.utils.extension.requireActivity

@Composable
fun MmbWebViewNavigationEffect(
    viewModel: MmbWebViewViewModel,
    navigator: WebViewNavigator,
    onFinish: (MmbWebViewResult) -> Unit,
    callback: ValueCallback<Array<Uri>>? = null,
    showCameraPermissionRationale: () -> Unit,
) {
    val context = LocalContext.current
    val activity = context.requireActivity()

    // The callback gets a one-element array when a file is picked, or an empty array when the
    // picker returns no URI.
    val fileSelectionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        callback?.onReceiveValue(
            uri?.let { arrayOf(it) } ?: arrayOf(),
        )
    }
    // remember keeps one contract instance across recompositions, so the launcher below keeps the
    // same contract.
    val contract = remember {
        CameraPermissionContract(
            activity = activity,
        )
    }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = contract,
    ) { result: PermissionResult ->
        viewModel.onCameraPermissionResult(result)
    }
    NavigationEffect(navigationAction = viewModel.navigationAction) { action ->
        when (action) {
            is MmbWebViewViewModel.NavigationAction.OpenDialAction -> {
                context.openDial(action.url)
            }
            is MmbWebViewViewModel.NavigationAction.CloseAction -> {
                onFinish(action.result)
            }
            is MmbWebViewViewModel.NavigationAction.CameraPermissionRequestAction -> {
                // This takes no input, and the outcome arrives in the launcher lambda above.
                cameraPermissionLauncher.launch()
            }
            is MmbWebViewViewModel.NavigationAction.ShowCameraPermissionRationaleAction -> {
                showCameraPermissionRationale()
            }
            is MmbWebViewViewModel.NavigationAction.OpenFileInThirdPartyApp -> {
                activity.openFileInThirdPartyApp(
                    filePath = action.filePath,
                    mimeType = action.mimeType,
                )
            }
        }
    }
    NavigationEffect(navigationAction = viewModel.reloadPageEvent) {
        navigator.reload()
    }
    if (callback != null) {
        // Keyed on callback, so the picker opens once for each new callback instead of on every
        // recomposition.
        LaunchedEffect(key1 = callback) {
            fileSelectionLauncher.launch("*/*")
        }
    }
}

private fun Context.openDial(url: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse(url)
    // ACTION_DIAL only fills in the number and does not place the call, and the chooser with a
    // null title lets the user pick the dialer app.
    startActivity(Intent.createChooser(intent, null))
}
