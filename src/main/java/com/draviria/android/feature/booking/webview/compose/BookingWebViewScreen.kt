/*
 * Shows the booking site in a web view inside a small NavHost. A blank start route pushes the web
 * view destination once, and dialog destinations ask before closing. Koin creates the view model
 * with the arguments, and it supplies the page URL and the Ryanair close action. The page reaches
 * the view model through a JavaScript bridge and a web view client. Back presses go to the view
 * model instead of the web view, and onClose is called from the close dialog or when the stack
 * returns to the start route.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as androidxComposable
import androidx.navigation.compose.rememberNavController
import com.draviria.android.feature.booking.webview.model.BookingWebViewArguments
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel
import com.draviria.android.feature.webview.ui.api.WebView
import com.draviria.android.feature.webview.ui.api.WebViewJavascriptInterface
import com.draviria.android.feature.webview.ui.api.rememberWebViewConfig
import com.draviria.android.feature.webview.ui.api.rememberWebViewNavigator
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.dialog
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The booking site in a web view, with its close dialogs; [onClose] leaves the booking.
 */
@Composable
internal fun BookingWebViewScreen(
    arguments: BookingWebViewArguments,
    onClose: () -> Unit,
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = START_ROUTE,
    ) {
        // Opens the booking once; coming back here (the page asked to close) leaves the booking.
        androidxComposable(route = START_ROUTE) {
            // This flag is saveable, so after recreation the start route knows the web view was
            // already opened and does not push it twice.
            var opened by rememberSaveable { mutableStateOf(false) }
            // The effect runs each time the start route enters composition. On launch it opens the
            // web view; when the stack later pops back to this route, it closes the booking.
            LaunchedEffect(Unit) {
                if (opened) {
                    onClose()
                } else {
                    opened = true
                    navController.navigate(Destinations.BookingWebView)
                }
            }
        }
        composable<Destinations.BookingWebView> {
            BookingWebView(arguments = arguments, navController = navController)
        }
        // This dialog can be left only through its buttons, because back presses and outside taps
        // do not dismiss it. Confirm closes the booking, and dismiss returns to the web view.
        dialog<Destinations.BookingWebViewCloseDialog>(
            dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            BookingWebViewCloseDialog(
                onConfirmed = onClose,
                onDismissed = { navController.navigateUp() },
            )
        }
        // No dialogProperties are passed here, unlike the close dialog above. Dismissing it
        // returns to the web view.
        dialog<Destinations.BookingRyanairWebViewCloseDialog> {
            RyanairBookingWebViewCloseDialog(
                onDismissed = { navController.navigateUp() },
                bookingId = bookingId,
            )
        }
    }
}

@Composable
private fun BookingWebView(
    arguments: BookingWebViewArguments,
    navController: NavController,
) {
    // The view model receives the screen's arguments as a Koin parameter.
    val viewModel = koinViewModel<BookingWebViewViewModel> { parametersOf(arguments) }
    val navigator = rememberWebViewNavigator()
    val pageUrl by viewModel.pageUrl.collectAsStateWithLifecycle()
    val isCloseRyanairActionVisible by viewModel.isCloseRyanairActionVisible.collectAsStateWithLifecycle()
    // The client and the bridge are remembered per view model, so recomposition keeps the same
    // instances attached to the web view.
    val client = remember(viewModel) { BookingWebViewClient(viewModel) }
    val javascriptInterface = remember(viewModel) {
        WebViewJavascriptInterface(name = JS_BRIDGE_NAME, bridge = AndroidJsBridge(viewModel))
    }

    // Gives the web view navigator and the nav controller to the effect that reacts to the view
    // model.
    BookingWebViewNavigationEffect(viewModel = viewModel, navigator = navigator, navController = navController)

    // Back is routed to the view model, and the web view's default back handler is turned off
    // below so the two do not both react.
    BackHandler { viewModel.onBackPressed() }

    Scaffold(
        modifier = Modifier.testTag("booking_web_view_screen"),
        topBar = {
            if (isCloseRyanairActionVisible) {
                // The top bar exists only while the view model shows the Ryanair close action. It
                // has an empty title, and its up arrow calls onCloseRyanairPage.
                TopAppBar(title = { Text("") }, onNavigateUp = viewModel::onCloseRyanairPage)
            }
        },
    ) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            WebView(
                initUrl = pageUrl,
                modifier = Modifier.fillMaxSize(),
                client = client,
                javascriptInterface = javascriptInterface,
                navigator = navigator,
                config = rememberWebViewConfig(useDefaultBackHandler = false),
            )
        }
    }
}

/**
 * The page's JavaScript reaches AndroidJsBridge under this name, so the page must use the same
 * name.
 */
private const val JS_BRIDGE_NAME = "AndroidJsBridge"
/**
 * Plain string route of the blank start destination, which is not a typed destination.
 */
private const val START_ROUTE = "booking_web_view_start"
