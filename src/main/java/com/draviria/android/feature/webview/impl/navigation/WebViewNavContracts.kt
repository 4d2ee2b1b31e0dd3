/*
 * Implements the web view's navigation contracts. It builds an Intent that opens WebViewActivity
 * with the page in its arguments. It adds a nav graph part that shows the page screen and its
 * close dialog inside a host screen's NavController. It also gives titles to untitled custom pages
 * and offers a composable entry that delegates to the page screen.
 */
package com.draviria.android.feature.webview.impl.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.withArguments
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.feature.webview.api.navigation.WebViewRootDestination
import com.draviria.android.feature.webview.impl.ui.Destinations
import com.draviria.android.feature.webview.impl.ui.WebViewActivity
import com.draviria.android.feature.webview.impl.ui.WebViewCloseDialog
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.dialog
import com.draviria.android.feature.webview.impl.ui.WebViewScreen as WebViewPageScreen

internal class WebViewNavContracts(
    private val context: Context,
) : IWebViewNavContracts {

    override fun createWebView(page: WebViewPage): Intent =
        ActivityNavigable(
            activityClass = WebViewActivity::class.java,
            arguments = page.createArgumentsMap(),
        ).toIntent(context)

    /**
     * The web view inside another screen's graph: the page of [WebViewRootDestination] and the
     * close confirmation it may ask for.
     */
    override fun NavGraphBuilder.navigationGraph(navController: NavController) {
        // The page comes from the WebViewRootDestination that the route was built from.
        composable<WebViewRootDestination> {
            WebViewPageScreen(page = page, navController = navController)
        }
        dialog<Destinations.CloseDialog> {
            // Unlike WebViewActivity, which finishes on confirm, here the host graph stays and
            // only the two entries are popped; dismissing pops just the dialog.
            WebViewCloseDialog(
                onConfirmed = {
                    // The dialog first, then the web view it was asked for.
                    navController.navigateUp()
                    navController.navigateUp()
                },
                onDismissed = { navController.navigateUp() },
            )
        }
    }

    /**
     * Gives a custom page without any title [newTitle]; other navigables are returned as they are.
     */
    override fun ActivityNavigable.setWebViewTitleIfEmpty(newTitle: String): ActivityNavigable {
        // A missing page, or a page of another WebViewPage type, returns the navigable unchanged.
        val page = arguments.getArguments<WebViewPage>() as? WebViewPage.Custom ?: return this
        if (!page.title.isNullOrEmpty() || page.titleResId != null) return this
        // Example: a Custom page with an empty title and no titleResId, given newTitle Help, comes
        // back as a copy whose arguments hold the page titled Help.
        return copy(arguments = arguments.withArguments(page.copy(title = newTitle)))
    }

    @Composable
    override fun WebViewScreen(page: WebViewPage, navController: NavController, modifier: Modifier) {
        WebViewPageScreen(page = page, navController = navController, modifier = modifier)
    }
}
