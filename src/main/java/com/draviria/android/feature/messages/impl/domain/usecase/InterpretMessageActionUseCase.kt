package com.draviria.android.feature.messages.impl.domain.usecase

import android.app.Activity
import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.ExternalNavigable
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IValidateKiwiLinkUseCase
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The screen a message action opens: a browser action or a link outside the app's site goes to the
 * browser; the app's own links open the screen their deep link names, or the web view when no
 * screen takes them; an action without a link opens the app's root. [keepInMessagesHost] (the inbox
 * asks, a push or launch does not) changes nothing here yet.
 */
class InterpretMessageActionUseCase(
    private val dispatchers: Dispatchers,
    private val validateKiwiLinkUseCase: IValidateKiwiLinkUseCase,
    private val parseDeeplinkUseCase: IParseDeeplinkUseCase,
    private val webViewNavContracts: IWebViewNavContracts,
    private val rootActivityClass: Class<out Activity>,
) {

    suspend operator fun invoke(message: Message, action: Message.Action, keepInMessagesHost: Boolean): Navigable =
        withContext(dispatchers.default) {
            val url = action.url.toHttpUrlOrNull()
            when {
                url == null -> ActivityNavigable(activityClass = rootActivityClass)
                action.type == Message.Action.Type.Browser || !validateKiwiLinkUseCase(url) -> ExternalNavigable(action.url)
                else -> parseDeeplinkUseCase(url, IParseDeeplinkUseCase.ComponentsSet.DefaultNoAttribution)
                    ?: webViewNavContracts.createWebView(WebViewPage.Custom(url = action.url, title = action.title.ifEmpty { null }))
                        .toNavigable()
                    ?: ActivityNavigable(activityClass = rootActivityClass)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun Intent.toNavigable(): ActivityNavigable? {
        val activityClass = component?.className?.let { runCatching { Class.forName(it) as Class<out Activity> }.getOrNull() } ?: return null
        return ActivityNavigable(
            activityClass = activityClass,
            arguments = extras?.keySet().orEmpty().associateWith { @Suppress("DEPRECATION") extras?.get(it) },
            uri = dataString,
            flags = flags,
        )
    }
}
