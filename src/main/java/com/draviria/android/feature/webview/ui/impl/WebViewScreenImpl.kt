/*
 * Hosts an Android WebView inside Compose and shows an offline empty state instead whenever
 * connectivity is lost. WebViewScreenImpl builds one chrome client, one WebViewState (optionally
 * kept across recreation by WebStateSaver) and one WebViewClient that shares that state. The
 * WebView factory configures the view and then publishes it into state.webView, which starts both
 * the navigator event loop and the effect that loads state.url. JavaScript bridges and web message
 * listeners are attached in the factory and detached again in onRelease.
 */
package com.draviria.android.feature.webview.ui.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView as AndroidWebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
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
 * Saves the current url and the view's own saveState output into a Bundle; the Bundle is created
 * even when no view exists yet, so an empty one may be stored. On restore the Bundle is kept on
 * the new state so the factory can replay it into the next view.
 */
private val WebStateSaver: Saver<WebViewState, Any> = mapSaver(
    save = { state ->
        mapOf(
            "lastloaded" to state.url,
            "bundle" to Bundle().apply { state.webView?.saveState(this) },
        )
    },
    restore = { saved ->
        WebViewState(
            url = saved["lastloaded"] as String? ?: "",
        ).also {
            it.bundle = saved["bundle"] as Bundle?
        }
    },
)

@Composable
internal fun WebViewScreenImpl(
    navigator: WebViewNavigator,
    config: WebViewConfig,
    chromeClient: IWebViewChromeClient?,
    client: IWebViewClient?,
    javascriptInterface: WebViewJavascriptInterface?,
    eventHandler: WebViewEventHandler?,
    initUrl: String,
    modifier: Modifier = Modifier,
) {
    val webChromeClient = remember {
        WebViewChromeClient(client = chromeClient)
    }
    // When persistence is off, a plain remember is used, so url and history are lost on
    // configuration change or process death.
    val state = if (config.persistWebViewState) {
        rememberSaveable(saver = WebStateSaver) {
            WebViewState(url = initUrl)
        }
    } else {
        remember { WebViewState(url = initUrl) }
    }
    // The client gets the same state instance the screen reads; remember has no keys, so it keeps
    // the first state for the life of this composable.
    val webClient = remember { WebViewClient(client = client, navigator = navigator, state = state) }

    // These effects start only after the factory below has set state.webView, and they restart if
    // that view is replaced.
    state.webView?.let { webView ->
        NavigationEffect(view = webView, navigator = navigator)

        LaunchedEffect(webView, state) {
            // snapshotFlow emits the current url first and then every change, so the initial url
            // is loaded as soon as the view appears.
            snapshotFlow { state.url }.collect { url -> webView.loadUrl(url) }
        }
    }

    if (config.useDefaultBackHandler) {
        // Back is intercepted only while the navigator reports history; otherwise the system back
        // action passes through.
        BackHandler(enabled = navigator.canGoBack) {
            navigator.navigateBack()
        }
    }

    val networkHelper = koinInject<NetworkHelper>()
    val connectivityState by networkHelper.connectivityState.collectAsState()

    // Keyed on Unit, so onViewCreated runs once for each time this screen enters composition.
    LaunchedEffect(key1 = Unit) {
        webClient.onViewCreated()
    }

    // Going offline removes the WebView from composition, which triggers onRelease; coming back
    // online builds a fresh view through the factory.
    AnimatedContent(
        targetState = connectivityState,
        modifier = Modifier.fillMaxSize(),
        label = "content",
    ) { isConnected ->
        if (isConnected) {
            BoxWithConstraints(modifier) {
                // For example, a fixed 360dp-wide constraint gives MATCH_PARENT, while an
                // unbounded or ranged width gives WRAP_CONTENT.
                val width = if (constraints.hasFixedWidth) MATCH_PARENT else WRAP_CONTENT
                val height = if (constraints.hasFixedHeight) MATCH_PARENT else WRAP_CONTENT

                WebView(
                    webClient = webClient,
                    webChromeClient = webChromeClient,
                    javascriptInterface = javascriptInterface,
                    eventHandler = eventHandler,
                    state = state,
                    layoutParams = FrameLayout.LayoutParams(width, height),
                )

                // Drawn over the WebView at the bottom, and only while a page is loading and the
                // default indicator is enabled.
                WebViewProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = state.isLoadingInProgress && config.useDefaultLoadingIndicator,
                )
            }
        } else {
            OfflineState()
        }
    }
}

@Composable
internal fun WebView(
    webClient: WebViewClient,
    webChromeClient: WebViewChromeClient,
    javascriptInterface: WebViewJavascriptInterface?,
    eventHandler: WebViewEventHandler?,
    state: WebViewState,
    layoutParams: LayoutParams,
) {
    AndroidView(
        factory = { context ->
            AndroidWebView(context).apply {
                this.webViewClient = webClient
                this.webChromeClient = webChromeClient
                this.layoutParams = layoutParams

                with(this.settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    // Appends a marker to the platform's default user agent instead of replacing
                    // it.
                    userAgentString += " travelapp_android"
                }

                AndroidWebView.setWebContentsDebuggingEnabled(false)

                // Destructuring yields the bridge name and the object exposed to page scripts
                // under that name.
                javascriptInterface?.let { (name, obj) ->
                    this.addJavascriptInterface(obj, name)
                }
                eventHandler?.let { webEventHandler ->
                    this.addWebMessageListeners(webEventHandler)
                }
                // History from a saved Bundle is replayed before the view is published to state.
                state.bundle?.let { bundle ->
                    this.restoreState(bundle)
                }
                // Assigned last so that anything observing state.webView gets a view that already
                // has its clients, bridges and restored history.
                state.webView = this // do not move this statement
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = { webView ->
            webClient.onViewDisposed()
            javascriptInterface?.name?.let {
                // Bridges and listeners are removed by the same names they were registered under.
                webView.removeJavascriptInterface(it)
            }
            eventHandler?.let { webView.removeWebMessageListeners(it) }
        },
    )
}

@Composable
private fun OfflineState() {
    EmptyState(
        illustration = Illustrations.Offline,
        title = stringResource(id = R.string.mobile_search_results_offline_heading),
        modifier = Modifier.fillMaxSize().background(OrbitTheme.colors.surface.main),
        text = stringResource(id = R.string.mobile_search_results_offline_text),
    )
}

@Composable
private fun NavigationEffect(view: AndroidWebView, navigator: WebViewNavigator) {
    LaunchedEffect(view, navigator) {
        // receiveAsFlow hands each event to one collector; the loop restarts when the view or
        // navigator changes.
        navigator.eventChannel.receiveAsFlow().collect { navigation ->
            when (navigation) {
                is WebViewNavigator.NavigationEvent.LoadUrl -> view.loadUrl(navigation.url)
                is WebViewNavigator.NavigationEvent.EvaluateJavascript -> {
                    // No result callback, so any value the script returns is discarded.
                    view.evaluateJavascript(navigation.javascript, null)
                }

                WebViewNavigator.NavigationEvent.Reload -> view.reload()
                WebViewNavigator.NavigationEvent.Back -> view.goBack()
            }
        }
    }
}

@SuppressLint("RequiresFeature")
private fun AndroidWebView.addWebMessageListeners(eventHandler: WebViewEventHandler) {
    // On WebView builds without this feature, no listeners are added and page messages are not
    // delivered.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
        // Only pages served over https from subdomains matching this pattern can post to these
        // listeners.
        val rules = setOf("https://*.draviria.com")
        val namespaces = eventHandler.names
        for (namespace in namespaces) {
            WebViewCompat.addWebMessageListener(
                this,
                namespace,
                rules,
            ) { _, webMessage, _, _, replyProxy ->
                val data = if (webMessage.type == WebMessageCompat.TYPE_STRING) webMessage.data else null
                // Non-string messages are dropped; string messages are passed on with a sender
                // that replies through this message's reply proxy.
                data?.let { eventHandler.onMessageReceived(it, WebViewEventReplySender(replyProxy)) }
            }
        }
    }
}

@SuppressLint("RequiresFeature")
private fun AndroidWebView.removeWebMessageListeners(eventHandler: WebViewEventHandler) {
    // Uses the same feature check as registration.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
        for (namespace in eventHandler.names) {
            WebViewCompat.removeWebMessageListener(this, namespace)
        }
    }
}
