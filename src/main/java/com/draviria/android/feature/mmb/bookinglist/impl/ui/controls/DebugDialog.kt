/*
 * Shows a debug dialog where a URL, typed or prefilled from the clipboard, is opened in the MMB
 * web view, with a switch for whether that screen shows a top bar. The public DebugDialog gets the
 * activity and the nav contracts from Koin and passes a callback to the internal overload, which
 * holds the URL and switch state. The confirm button passes the current URL and switch value to
 * that callback. The callback starts the activity only when URLUtil accepts the URL. Confirming
 * never calls onDismiss, so the dialog stays open after opening a page.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import android.webkit.URLUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.mmb.bookinglist.impl.R
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import org.koin.compose.koinInject

@Composable
fun DebugDialog(onDismiss: () -> Unit) {
    val currentContext = LocalContext.current
    val context = currentContext.requireActivity()
    val mmbWebviewNavContracts = koinInject<IMmbWebViewNavContracts>()

    // An invalid URL, including the empty default, is silently ignored and nothing is started.
    DebugDialog(onDismiss) { url, showTopBar ->
        if (URLUtil.isValidUrl(url)) {
            context.startActivity(
                mmbWebviewNavContracts.createWebView(MmbWebViewPage(url), showTopBar)
            )
        }
    }
}

@Composable
internal fun DebugDialog(
    onDismiss: () -> Unit,
    openUrlInMmbWebView: (String, Boolean) -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    // Both states survive recomposition and start empty and off, so confirming before any input
    // sends "" and false.
    val urlState = remember { mutableStateOf("") }
    val showTopBarState = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                UrlTextField(
                    value = urlState.value,
                    onValueChange = {
                        urlState.value = it
                    }
                )

                ShowTopBarSwitch(
                    showTopBar = showTopBarState.value,
                    onShowTopBarChange = {
                        showTopBarState.value = it
                    }
                )
            }
        },
        confirmButton = {
            ConfirmButton(
                onClick = {
                    openUrlInMmbWebView(urlState.value, showTopBarState.value)
                }
            )
        }
    )

    // Prefill the field with a valid URL from the clipboard.
    DisposableEffect(Unit) {
        // The Unit key runs this once, when the dialog enters composition. If the clipboard is
        // empty, getText gives null and the field stays empty. Text that fails URLUtil validation
        // also leaves the field unchanged.
        clipboardManager.getText()?.text?.let {
            if (URLUtil.isValidUrl(it)) {
                urlState.value = it
            }
        }

        // Nothing was registered, so there is nothing to release.
        onDispose {}
    }
}

@Composable
private fun ShowTopBarSwitch(
    showTopBar: Boolean,
    onShowTopBarChange: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.mobile_mmb_booking_list_debug_show_top_bar),
            modifier = Modifier
                .weight(1f)
        )
        Switch(
            checked = showTopBar,
            onCheckedChange = onShowTopBarChange
        )
    }
}

@Composable
private fun UrlTextField(
    value: String,
    onValueChange: (String) -> Unit
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = "URL") },
        singleLine = false
    )
}

@Composable
private fun ConfirmButton(onClick: () -> Unit) {
    ButtonTextLinkPrimary(
        text = stringResource(R.string.mobile_mmb_booking_list_debug_open_mmb_webview),
        onClick = onClick
    )
}
