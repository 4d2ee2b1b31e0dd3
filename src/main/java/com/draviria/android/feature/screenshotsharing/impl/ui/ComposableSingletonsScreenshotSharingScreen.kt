/*
 * Defines ready-made composable lambdas for the screenshot sharing screen: a title text, a close
 * icon, a row-scoped "more options" label, and two lambdas that render the app container and the
 * whole screen content with fixed inputs. `lambda-5` nests `lambda-4` as its app slot.
 */
package com.draviria.android.feature.screenshotsharing.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.screenshotsharing.impl.R
import com.draviria.android.feature.screenshotsharing.impl.SharingApp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.toImmutableList

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.mobile_core_sharing_content_title_share_trip)
    )
}

/**
 * A null contentDescription gives the icon no spoken label for accessibility services.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-2`: @Composable () -> Unit = {
    Icon(Icons.Close, contentDescription = null)
}

/**
 * The RowScope receiver lets this be passed where Row-scoped content is expected, such as a
 * button's content slot.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.mobile_core_sharing_content_button_more_options)
    )
}

/**
 * Passes every SharingApp entry, so all apps show whether or not they are installed.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-4`: @Composable () -> Unit = {
    SharingAppContainerPreview(
        SharingApp.entries.toImmutableList()
    )
}

/**
 * Fills the content with an empty string, `lambda-4` and a no-op callback, so it renders without a
 * view model.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-5`: @Composable () -> Unit = {
    ScreenshotSharingScreenContent(
        "",
        `lambda-4`,
        {},
    )
}
