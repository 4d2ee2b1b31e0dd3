/*
 * Hosts the web view in its own activity with a small Compose nav graph. An empty start
 * destination forwards to the page screen once, and finishes the activity when the user comes back
 * to it. The close dialog either finishes the activity or returns to the page. The page is read
 * once from the intent extras and then used by the page screen.
 */
package com.draviria.android.feature.webview.impl.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import com.draviria.navigationcompose.typed.navigate

/**
 * The app's web view on its own: the page comes in the intent's arguments (see
 * WebViewNavContracts.createWebView); leaving the page finishes the activity.
 */
internal class WebViewActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing page throws IllegalArgumentException with the message below, so the activity
        // fails before any content is set.
        val page = requireNotNull(intent.extras.toMap().getArguments<WebViewPage>()) {
            "WebViewActivity needs a WebViewPage"
        }
        setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = createRoutePattern<Destinations.WebViewStartScreen>(),
                ) {
                    composable<Destinations.WebViewStartScreen> {
                        // Opens the page once; coming back here means the page was left.
                        var opened by rememberSaveable { mutableStateOf(false) }
                        // Keyed on Unit, the effect runs again each time this destination comes
                        // back into composition; opened, which is saved across recreation, tells
                        // the first run apart from a return.
                        LaunchedEffect(Unit) {
                            if (opened) {
                                finish()
                            } else {
                                opened = true
                                navController.navigate(Destinations.WebViewScreen(page))
                            }
                        }
                    }
                    composable<Destinations.WebViewScreen> {
                        // Shows the page captured from the intent, not one read from the route.
                        WebViewScreen(page = page, navController = navController)
                    }
                    dialog<Destinations.CloseDialog> {
                        WebViewCloseDialog(
                            onConfirmed = ::finish,
                            onDismissed = { navController.navigateUp() },
                        )
                    }
                }
            }
        }
    }
}
