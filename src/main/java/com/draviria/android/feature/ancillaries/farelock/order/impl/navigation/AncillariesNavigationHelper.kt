/*
 * Opens other screens from the held activity: each method asks a navigation contract for an Intent
 * and passes it straight to startActivity. Search opens the tab-navigation screen aimed at its
 * SEARCH target. Web views are built either from a ready WebViewPage or from a title and URL.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.navigation

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts

internal class AncillariesNavigationHelper(
    private val activity: AppCompatActivity,
    private val tabNavigationContracts: ITabNavigationContracts,
    private val webViewNavContracts: IWebViewNavContracts,
) {
    fun showSearch() {
        val intent = tabNavigationContracts.createTabNavigationScreen(
            TabNavigationArguments(TargetScreen.SEARCH)
        )
        activity.startActivity(intent)
    }

    fun showWebView(page: WebViewPage) {
        val intent = webViewNavContracts.createWebView(page)
        activity.startActivity(intent)
    }

    /**
     * Wraps the pair in WebViewPage.Custom, so callers without a predefined page can still open
     * any URL.
     */
    fun showWebView(title: String, url: String) {
        val intent = webViewNavContracts.createWebView(
            WebViewPage.Custom(url = url, title = title)
        )
        activity.startActivity(intent)
    }
}
