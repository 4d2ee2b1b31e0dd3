/*
 * Holds composable content lambdas for the camera permission dialog: two button labels, a title
 * and a body text, each showing one localized string through Orbit Text, plus a preview. The
 * button slots have a RowScope receiver, so they can only be invoked inside a row; the title and
 * text slots take no receiver.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.personaldetails.impl.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

// Content slots of the camera permission dialog.
internal val CameraPermissionSettingsButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_personal_details_camera_access_button_settings))
}

internal val CameraPermissionCloseButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_personal_details_camera_access_button_close))
}

/**
 * Uses the title4 style, while the body text below uses bodyNormal.
 */
internal val CameraPermissionTitleContent: @Composable () -> Unit = {
    Text(
        stringResource(R.string.mobile_core_personal_details_camera_access_title_enable_camera_access),
        style = OrbitTheme.typography.title4,
    )
}

internal val CameraPermissionTextContent: @Composable () -> Unit = {
    Text(
        stringResource(R.string.mobile_core_personal_details_camera_access_text_kiwi_wants_camera_access),
        style = OrbitTheme.typography.bodyNormal,
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun PersonalDetailsPreview() {
    OrbitTheme {
        // Empty lambdas let the preview render with no actions wired up.
        CameraPermissionDialog({}, {}, {})
    }
}
