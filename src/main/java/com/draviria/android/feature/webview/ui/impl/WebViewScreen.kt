/*
 * Hosts a full-screen Android WebView in Compose and swaps it for an offline empty state whenever
 * the injected connectivity state reports no network. The public composable remembers the clients,
 * a loading flag and a saveable WebViewState. The inner AndroidView factory configures the
 * WebView, registers the JavaScript interface and web message listeners, restores any saved bundle
 * and publishes the view into that state. Once the view is published, a launched effect drains the
 * navigator's event channel into NavigationEventCollector, and the update block asks the navigator
 * to load the remembered URL while the WebView is empty. The saver keeps the last URL and,
 * optionally, the WebView's own state bundle.
 */
package com.draviria.android.feature.webview.ui.impl

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.draviria.android.feature.webview.ui.api.IWebViewChromeClient
import com.draviria.android.feature.webview.ui.api.IWebViewClient
import com.draviria.android.feature.webview.ui.api.WebViewEventHandler
import com.draviria.android.feature.webview.ui.api.WebViewJavascriptInterface
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.NetworkHelper
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.EmptyState
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.compose.koinInject

/**
 * A full screen WebView.
 *
 * @param iChromeClient custom user webChromeClient
 * @param iClient custom additional webViewClient
 * @param skipStateSaver when true, the WebView state bundle is neither saved nor restored
 */
@Composable
fun WebViewScreenImpl(
    navigator: WebViewNavigator,
    config: WebViewConfig,
    iChromeClient: IWebViewChromeClient?,
    iClient: IWebViewClient?,
    javascriptInterface: WebViewJavascriptInterface?,
    eventHandler: WebViewEventHandler?,
    initUrl: String,
    skipStateSaver: Boolean,
    modifier: Modifier = Modifier
) {
    val saver = webStateSaver(!skipStateSaver)
    val loadingState = remember { mutableStateOf(true) }
    // The client gets the same loading flag that the progress indicator below reads, and
    // remembering it keeps one client instance across recompositions and WebView recreation.
    val webViewClient = remember { WebViewClient(iClient, navigator, loadingState) }
    val webChromeClient = remember { WebViewChromeClient(iChromeClient) }
    // On first composition the state starts at initUrl. After recreation the saver's restore
    // builds it from the saved URL instead, so initUrl is then ignored.
    val state = rememberSaveable(saver = saver) { WebViewState(initUrl) }

    // Navigation events are only consumed once the AndroidView factory has stored the WebView in
    // the state. Until then nothing collects the navigator's channel.
    state.webView?.let {
        NavigationEffect(it, navigator, state)
    }

    if (config.useDefaultBackHandler) {
        // While canGoBack is false this handler is disabled, so system back falls through to other
        // handlers.
        BackHandler(navigator.canGoBack) {
            navigator.navigateBack()
        }
    }

    val networkHelper = koinInject<NetworkHelper>()
    val connectivityState by networkHelper.connectivityState.collectAsState()

    // Runs once when the screen enters composition. It does not run again when the WebView below
    // is released and rebuilt.
    LaunchedEffect(Unit) {
        webViewClient.onViewCreated()
    }

    // Going offline removes the WebView branch from composition, which runs onRelease. Coming back
    // online builds a new WebView through the factory.
    AnimatedContent(
        targetState = connectivityState,
        modifier = Modifier.fillMaxSize(),
        label = "content",
    ) { online ->
        if (online) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                WebView(
                    client = webViewClient,
                    chromeClient = webChromeClient,
                    javascriptInterface = javascriptInterface,
                    eventHandler = eventHandler,
                    state = state,
                    navigator = navigator,
                    skipStateSaver = skipStateSaver,
                )

                // The indicator shows only while the loading flag is set and the config allows the
                // default indicator.
                WebViewProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = loadingState.value && config.useDefaultLoadingIndicator,
                )
            }
        } else {
            OfflineState()
        }
    }
}

@Composable
private fun WebView(
    client: WebViewClient,
    chromeClient: WebViewChromeClient,
    javascriptInterface: WebViewJavascriptInterface?,
    eventHandler: WebViewEventHandler?,
    state: WebViewState,
    navigator: WebViewNavigator,
    skipStateSaver: Boolean,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient = client
                this.webChromeClient = chromeClient

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                }
                // This is a static call, so it switches content debugging off for every WebView in
                // the process, not only this one.
                WebView.setWebContentsDebuggingEnabled(false)
                // Injected objects become visible to page JavaScript only after the next page
                // load, so registration happens here before any URL is loaded.
                javascriptInterface?.let { (name, jsObject) -> this@apply.addJavascriptInterface(jsObject, name) }
                eventHandler?.run {
                    this@apply.addWebMessageListeners(this)
                }
                // Restoring before the view is published and before the update block runs lets a
                // restored page give the WebView a URL, so update does not load state.url over it.
                if (!skipStateSaver) {
                    state.bundle?.run { this@apply.restoreState(this) }
                }
                // Publishing the view lets NavigationEffect collect events for it and lets the
                // saver call saveState on it.
                state.webView = this
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { webView ->
            client.onViewDisposed()

            javascriptInterface?.run {
                // The interface is removed only when it has a name, mirroring registration by
                // name.
                this.name?.run {
                    webView.removeJavascriptInterface(this)
                }
            }
            eventHandler?.run {
                webView.removeWebMessageListeners(this)
            }
        },
        update = { webView ->
            // Load the remembered URL when the WebView has nothing loaded yet
            if (webView.url.isNullOrEmpty()) {
                navigator.loadUrl(state.url)
            }
        },
    )
}

@Composable
private fun OfflineState() {
    EmptyState(
        modifier = Modifier
            .fillMaxSize()
            .background(OrbitTheme.colors.surface.main),
        illustration = Illustrations.Offline,
        title = stringResource(R.string.mobile_search_results_offline_heading),
        description = stringResource(R.string.mobile_search_results_offline_text),
    )
}

@Composable
private fun NavigationEffect(webView: WebView, navigator: WebViewNavigator, state: WebViewState) {
    // Keyed on the WebView, so a rebuilt view restarts collection with a new collector.
    // receiveAsFlow consumes from the channel, so events are only taken while this effect runs.
    LaunchedEffect(webView, navigator) {
        navigator.eventChannel.receiveAsFlow().collect(NavigationEventCollector(state, webView))
    }
}

private fun WebView.addWebMessageListeners(
    eventHandler: WebViewEventHandler
) {
    // On WebView versions without this feature no listener is added, and the handler never
    // receives messages.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
        // One listener is added per handler name, limited to the given origin rule. Only string
        // messages are forwarded, and other message types are dropped.
        eventHandler.names.forEach { name ->
            WebViewCompat.addWebMessageListener(
                this,
                name,
                setOf("https://*.travel.example"),
            ) { _, message, _, _, _ ->
                message.data.takeIf { WebMessageCompat.TYPE_STRING == message.type }
                    ?.run { eventHandler.onMessageReceived(this) }
            }
        }
    }
}

private fun WebView.removeWebMessageListeners(
    eventHandler: WebViewEventHandler
) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
        // Removal uses the same names as registration, so each listener added above is removed
        // here.
        eventHandler.names.forEach {
            WebViewCompat.removeWebMessageListener(this, it)
        }
    }
}

/**
 * With includeStateBundle false only the URL survives, and the WebView restarts from that URL.
 * Otherwise the WebView's own state bundle is saved too and handed back to the factory through
 * state.bundle.
 */
fun webStateSaver(includeStateBundle: Boolean): Saver<WebViewState, Any> = run {
    val lastLoadedUrlKey = "lastloaded"
    val stateBundle = "bundle"
    mapSaver(
        save = { state ->
            if (includeStateBundle) {
                mapOf(
                    lastLoadedUrlKey to state.url,
                    stateBundle to Bundle().apply {
                        // If no WebView exists at save time, for example while offline, the bundle
                        // is saved empty.
                        state.webView?.saveState(this)
                    }
                )
            } else {
                mapOf(lastLoadedUrlKey to state.url)
            }
        },
        restore = { savedState ->
            WebViewState(savedState[lastLoadedUrlKey] as String? ?: "").apply {
                if (includeStateBundle) {
                    // The bundle stays in the state until the next factory call passes it to
                    // restoreState.
                    bundle = savedState[stateBundle] as Bundle?
                }
            }
        },
    )
}
