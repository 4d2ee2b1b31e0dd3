/*
 * Gives two ways to reach the webview: an Intent that opens MmbWebViewActivity with the page and
 * top-bar flag packed as arguments, or the same screen embedded directly in Compose through a
 * composable that only delegates.
 */
package com.draviria.android.feature.mmb.webview.impl.navigation

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult
import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts
import com.draviria.android.feature.mmb.webview.impl.ui.MmbWebViewActivity
import com.draviria.android.feature.mmb.webview.impl.ui.MmbWebViewScreen as MmbWebViewScreenContent
import com.draviria.android.shared.ui.view.extension.putArguments

class MmbWebViewNavContracts(private val context: Context) : IMmbWebViewNavContracts {

    override fun createWebView(page: MmbWebViewPage, showTopBar: Boolean): Intent {
        // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from the held Context even when that
        // Context is not an Activity.
        return Intent(context, MmbWebViewActivity::class.java)
            .putArguments(MmbWebViewArguments(page, showTopBar = showTopBar))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Composable
    override fun MmbWebViewScreen(
        arguments: MmbWebViewArguments,
        onFinish: (MmbWebViewResult) -> Unit,
        modifier: Modifier
    ) {
        // Calls the imported screen under an alias, because this override has the same name.
        MmbWebViewScreenContent(
            arguments,
            onFinish,
            modifier
        )
    }
}
