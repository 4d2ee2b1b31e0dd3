/*
 * Holds the state behind a web page screen. The starting URL is built once from the page, with
 * common parameters and an optional language segment, and is exposed as a read-only flow that
 * handleUrl may later replace. handleUrl sends tel: links out as a dial action and hands download
 * links to the download use case. onPageStarted and onPageFinished toggle a loading flag that
 * canGoBack reads, so back navigation is refused while a page is loading.
 */
package com.draviria.android.feature.webview.impl.ui

import android.net.Uri
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.impl.domain.HandleDownloadUrlUseCase
import com.draviria.android.feature.webview.impl.domain.ResolvePageTitleUseCase
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.addCommonParametersToUrl
import com.draviria.android.shared.utils.addLanguageSegmentToKiwiUrl
import com.evtevia.skypicker.utils.WebUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class WebViewViewModel(
    private val webViewPage: WebViewPage,
    networkHelper: NetworkHelper,
    private val handleDownloadUrlUseCase: HandleDownloadUrlUseCase,
    resolvePageTitleUseCase: ResolvePageTitleUseCase,
    localeProvider: ILocaleProvider,
) : ComposeViewModel(), INavigationDelegate<WebViewViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Computed once at construction. The language segment gets the locale's code only when the
     * page sets injectLanguage; otherwise null is passed.
     */
    private val _pageUrl: MutableStateFlow<String> = MutableStateFlow(
        value = webViewPage.url.addCommonParametersToUrl()
            .addLanguageSegmentToKiwiUrl(if (webViewPage.injectLanguage) localeProvider.languageCode else null),
    )
    val pageUrl: StateFlow<String> = _pageUrl.asStateFlow()
    val reloadPageEvent = networkHelper.connectEvents
    val pageTitle = resolvePageTitleUseCase(webViewPage)
    val confirmBeforeClosing = webViewPage.confirmBeforeClosing
    /**
     * Starts true, so canGoBack returns false until the first onPageFinished call.
     */
    private val isLoading = MutableStateFlow(true)

    /**
     * Order matters here. A tel: link wins over the download check, and a URL the download use
     * case consumes returns true without changing pageUrl. Otherwise, if adjusting the scheme
     * changes the URL, the new value is pushed to pageUrl and true is returned. If the URL is
     * unchanged, the result comes from WebUtils.isMainKiwiLink.
     */
    fun handleUrl(url: String): Boolean {
        if (url.startsWith("tel:")) {
            sendNavigationAction(NavigationAction.OpenDialAction(url = url))
            return true
        } else if (!handleDownloadUrlUseCase.invoke(url)) {
            val adjustedUrl = WebUtils.adjustSchemeForPie(Uri.parse(url)).toString()
            if (adjustedUrl != url) {
                _pageUrl.value = adjustedUrl
            } else {
                return WebUtils.isMainKiwiLink(url)
            }
        }
        return true
    }

    fun canGoBack() = !webViewPage.disableBackNavigation && !isLoading.value

    fun onPageStarted() {
        isLoading.value = true
    }

    fun onPageFinished() {
        isLoading.value = false
    }

    sealed interface NavigationAction : BaseNavigationAction {
        class Redirect : NavigationAction {
            var url: String? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Redirect) return false
                return url == other.url
            }

            override fun hashCode(): Int = url.hashCode()

            override fun toString(): String = "Redirect(url=$url)"
        }

        data class OpenDialAction(val url: String) : NavigationAction
        data object Close : NavigationAction
    }
}
