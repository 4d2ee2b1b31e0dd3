/*
 * Contract for reaching the web view feature in two ways: embedding it as a composable that
 * reports an MmbWebViewResult through a callback, or building an Intent for a page with the top
 * bar shown or hidden.
 */
package com.draviria.android.feature.mmb.webview.api.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult

interface IMmbWebViewNavContracts {

    @Composable
    fun MmbWebViewScreen(
        arguments: MmbWebViewArguments,
        onResult: (MmbWebViewResult) -> Unit,
        modifier: Modifier = Modifier,
    )

    fun createWebView(page: MmbWebViewPage, showTopBar: Boolean): Intent
}
