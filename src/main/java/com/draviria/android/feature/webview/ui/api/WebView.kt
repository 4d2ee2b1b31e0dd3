/*
 * Public entry point that passes every argument unchanged to WebViewScreenImpl, with remembered
 * defaults for the navigator and the config.
 */
package com.draviria.android.feature.webview.ui.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.draviria.android.feature.webview.ui.impl.WebViewConfig
import com.draviria.android.feature.webview.ui.impl.WebViewScreenImpl

/**
 * An omitted client, chrome client, interface or event handler stays null; nothing here supplies
 * defaults for them.
 */
@Composable
fun WebView(
    initUrl: String,
    modifier: Modifier = Modifier,
    client: IWebViewClient? = null,
    chromeClient: IWebViewChromeClient? = null,
    javascriptInterface: WebViewJavascriptInterface? = null,
    eventHandler: WebViewEventHandler? = null,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    config: WebViewConfig = rememberWebViewConfig(),
) {
    WebViewScreenImpl(
        navigator = navigator,
        config = config,
        chromeClient = chromeClient,
        client = client,
        javascriptInterface = javascriptInterface,
        eventHandler = eventHandler,
        initUrl = initUrl,
        modifier = modifier
    )
}

@Composable
fun rememberWebViewConfig(
    useDefaultBackHandler: Boolean = true,
    useDefaultLoadingIndicator: Boolean = true,
    persistWebViewState: Boolean = true,
): WebViewConfig {
    // remember has no keys, so the flags read on first composition stick. Later calls with
    // different arguments get back the same config.
    return remember {
        WebViewConfig(
            useDefaultBackHandler = useDefaultBackHandler,
            useDefaultLoadingIndicator = useDefaultLoadingIndicator,
            persistWebViewState = persistWebViewState,
        )
    }
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator {
    // One navigator per call site, kept across recompositions rather than rebuilt each time.
    return remember {
        WebViewNavigator()
    }
}
