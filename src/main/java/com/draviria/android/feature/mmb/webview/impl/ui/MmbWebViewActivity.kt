package com.draviria.android.feature.mmb.webview.impl.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.shared.ui.view.extension.getArguments

/**
 * The booking's web page on its own: the arguments come in the intent (see
 * MmbWebViewNavContracts.createWebView); closing the page finishes the activity.
 */
internal class MmbWebViewActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireNotNull(intent.extras?.getArguments<MmbWebViewArguments>()) {
            "MmbWebViewActivity needs MmbWebViewArguments"
        }
        setContent {
            AppTheme {
                MmbWebViewScreen(arguments = arguments, onFinish = { finish() })
            }
        }
    }
}
