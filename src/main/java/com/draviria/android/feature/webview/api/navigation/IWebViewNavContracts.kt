/*
 * Contract for the web view feature: build an Intent for a WebViewPage, register its navigation
 * graph, adjust an ActivityNavigable's title, and render the page as a composable screen.
 */
package com.draviria.android.feature.webview.api.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.webview.api.domain.WebViewPage

interface IWebViewNavContracts {

    fun createWebView(page: WebViewPage): Intent

    fun NavGraphBuilder.navigationGraph(
        navController: NavController,
    )

    /**
     * Extension on ActivityNavigable that returns an ActivityNavigable, so calls can be chained.
     */
    fun ActivityNavigable.setWebViewTitleIfEmpty(newTitle: String): ActivityNavigable

    @Composable
    fun WebViewScreen(
        page: WebViewPage,
        navController: NavController,
        modifier: Modifier,
    )
}
