/*
 * Holds composable content lambdas for the remove avatar dialog: delete and cancel button labels
 * and a title, each showing one localized string through Orbit Text, plus a preview. The button
 * slots have a RowScope receiver; the title takes none.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.personaldetails.impl.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

// Content slots of the remove avatar dialog.
internal val RemoveAvatarDeleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_personal_details_delete_photo_button_delete))
}

internal val RemoveAvatarCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_personal_details_delete_photo_button_cancel))
}

/**
 * The title is set in bodyNormal, not a title style.
 */
internal val RemoveAvatarTitleContent: @Composable () -> Unit = {
    Text(
        stringResource(R.string.mobile_core_personal_details_delete_photo_title_really_delete),
        style = OrbitTheme.typography.bodyNormal,
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun PersonalDetailsPreview() {
    OrbitTheme {
        // Empty lambdas let the preview render with no actions wired up.
        RemoveAvatarDialog({}, {}, {})
    }
}
