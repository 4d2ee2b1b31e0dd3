/*
 * Shows a saved screenshot with a row of sharing targets and lets the user share or copy a link.
 * The public composable gathers the context, clipboard, a `Sharing` helper, a toast host and a
 * Koin view model built with the link, then passes plain values and callbacks to a private
 * overload that builds the scaffold and top bar. The content composable stacks the image, the apps
 * container and a "more options" button. The view model's app list drives the container, each
 * intent it emits is started as an activity, and `onDisplay`/`onDismiss` mark when the screen
 * enters and leaves composition.
 */
package com.draviria.android.feature.screenshotsharing.impl.ui

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.draviria.android.feature.screenshotsharing.impl.R
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.shared.utils.extension.requireActivity
import java.io.File
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ScreenshotSharingScreen(
    screenshotUri: String,
    link: String,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // `remember` keeps one `Sharing` instance across recompositions instead of building a new one
    // each time. It is created from the activity that `requireActivity` gets from the context.
    val sharing = remember { Sharing(context.requireActivity()) }
    val coroutineScope = rememberCoroutineScope()
    val toastHostState = rememberToastHostState()

    // The link reaches the view model through `parametersOf` when it is created. `koinViewModel`
    // returns the instance held by the current ViewModel owner, so recomposition does not rebuild
    // it or its arguments.
    val viewModel: ScreenshotSharingViewModel = koinViewModel {
        parametersOf(ScreenshotSharingViewModel.Arguments(link))
    }

    // Collection runs only while the lifecycle is at least STARTED. Each new list recomposes the
    // container slot below.
    val sharingApps by viewModel.sharingApps.collectAsStateWithLifecycle()

    ScreenshotSharingScreen(
        screenshotUri = screenshotUri,
        sharingAppsContainer = {
            SharingAppsContainer(
                sharingApps = sharingApps,
                onCopyLinkClick = {
                    viewModel.onCopyLinkClick()
                    copyLink(context, clipboardManager, link, toastHostState)
                },
                onShareOnAppClick = viewModel::onShareOnAppClick,
            )
        },
        onCloseButtonClick = onCloseButtonClick,
        onMoreOptionsClick = {
            viewModel.onMoreOptionsClick()
            coroutineScope.launch { sharing.shareUrl(link) }
        },
        toastHostState = toastHostState,
        modifier = modifier,
    )

    // Keying on `viewModel` starts one collector that restarts only if the instance changes. Every
    // emitted intent is launched with the composition's context.
    LaunchedEffect(viewModel) {
        viewModel.sharingIntent.collect { intent -> context.startActivity(intent) }
    }

    // Runs once per entry into composition with this view model, so recompositions do not repeat
    // it.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }

    // `onDispose` fires when the screen leaves composition or the key changes, which closes the
    // span opened by `onDisplay`.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.onDismiss()
        }
    }
}

/**
 * Takes all state and callbacks as parameters, so it only arranges the scaffold around the
 * content.
 */
@Composable
@Suppress("LongParameterList")
private fun ScreenshotSharingScreen(
    screenshotUri: String,
    sharingAppsContainer: @Composable () -> Unit,
    onCloseButtonClick: () -> Unit,
    onMoreOptionsClick: () -> Unit,
    toastHostState: ToastHostState,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topAppBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.mobile_core_sharing_content_title_share_trip)) },
                actions = {
                    IconButton(
                        onClick = onCloseButtonClick,
                        modifier = Modifier.testTag(CLOSE_BUTTON_TEST_TAG),
                        content = { Icon(Icons.Close, contentDescription = null) },
                    )
                },
            )
        },
        toastHostState = toastHostState,
    ) { contentPadding ->
        ScreenshotSharingScreenContent(
            screenshotUri = screenshotUri,
            sharingAppsContainer = sharingAppsContainer,
            onMoreOptionsClick = onMoreOptionsClick,
            modifier = modifier,
            contentPadding = contentPadding,
        )
    }
}

@Composable
internal fun ScreenshotSharingScreenContent(
    screenshotUri: String,
    sharingAppsContainer: @Composable () -> Unit,
    onMoreOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Column(
        modifier = modifier
            .background(color = OrbitTheme.colors.surface.main)
            .padding(contentPadding)
            .testTag(SCREEN_TEST_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))
        Surface(
            modifier = Modifier.weight(1f),
            elevation = OrbitTheme.elevations.level1,
        ) {
            // The string is wrapped in `File`, so it must be a local file path and not a content
            // URI.
            Image(painter = rememberAsyncImagePainter(File(screenshotUri)), contentDescription = null)
        }
        Spacer(Modifier.height(24.dp))
        sharingAppsContainer()
        Spacer(Modifier.height(16.dp))
        ButtonLinkPrimary(
            onClick = onMoreOptionsClick,
            modifier = Modifier.testTag(MORE_OPTIONS_BUTTON_TEST_TAG),
            content = { Text(text = stringResource(R.string.mobile_core_sharing_content_button_more_options)) },
        )
        Spacer(Modifier.height(16.dp))
    }
}

@VisibleForTesting
internal const val SCREEN_TEST_TAG = "screenshot_sharing_screen"

@VisibleForTesting
internal const val CLOSE_BUTTON_TEST_TAG = "close_button"

@VisibleForTesting
internal const val MORE_OPTIONS_BUTTON_TEST_TAG = "more_options_button"

/**
 * The message is resolved before the clipboard write. The toast then confirms the copy through the
 * shared host that the scaffold displays.
 */
internal fun copyLink(context: Context, clipboardManager: ClipboardManager, link: String, toastHostState: ToastHostState) {
    val linkCopiedMessage = context.getString(R.string.mobile_core_sharing_content_alert_link_copied)
    clipboardManager.setText(AnnotatedString(link))
    toastHostState.showToast(linkCopiedMessage)
}
