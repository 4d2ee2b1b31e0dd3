/*
 * Shows a hotel booking web page inside a scaffold with a top bar, a toast host and a loading
 * indicator. The public composable gets its view model from Koin, passing the hotel parameters,
 * and starts the web view at the URL built by that view model. Page start and finish events go
 * back to the view model. The view model's successful-conversion flag decides whether the web view
 * handles back presses. The internal overload only sets up the scaffold and a padded box, so the
 * caller's content can align its children.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.web.rememberWebViewState
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.shared.ui.res.KiwiString
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun HotelsWebViewScreen(
    hotelParams: IHotelsParams,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel = koinViewModel<HotelsWebViewScreenViewModel> { parametersOf(hotelParams) }
    // buildUrl runs again on each recomposition of this function, and its result is handed to the
    // remembered web view state.
    val webViewState = rememberWebViewState(viewModel.buildUrl())
    val toastHostState = rememberToastHostState()

    HotelsWebViewScreen(
        topBar = { TopBar(onNavigateUp) },
        modifier = modifier,
        toastHostState = toastHostState
    ) {
        val isSuccessfulConversion by viewModel.isSuccessfulConversion.collectAsStateWithLifecycle()

        HotelsWebView(
            state = webViewState,
            captureBackPresses = !isSuccessfulConversion,
            modifier = Modifier
                .fillMaxSize()
                .testTag("web_view"),
            onPageStarted = viewModel::onPageStarted,
            onPageFinished = viewModel::onPageFinished
        )
        // Shown only while the web view state reports loading. It is pinned to the bottom of the
        // box because the content runs in a BoxScope.
        HotelsWebViewProgressIndicator(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTag("progress_indicator"),
            visible = webViewState.isLoading
        )

        // With Unit as the key, onDisplayed runs once each time this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.onDisplayed()
        }
    }
}

@Composable
internal fun HotelsWebViewScreen(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    toastHostState: ToastHostState = rememberToastHostState(),
    content: @Composable BoxScope.() -> Unit
) {
    // The scaffold's content padding is applied to the box so the content does not sit under the
    // top bar.
    Scaffold(
        modifier = modifier.testTag("hotels_web_view_screen"),
        topBar = topBar,
        toastHostState = toastHostState,
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                content = content
            )
        }
    )
}

@Composable
internal fun TopBar(
    onNavigateUp: () -> Unit
) {
    TopAppBar(
        title = {
            Text(text = stringResource(KiwiString.hotel_resultCard_reserveAction))
        },
        onNavigateUp = onNavigateUp
    )
}
