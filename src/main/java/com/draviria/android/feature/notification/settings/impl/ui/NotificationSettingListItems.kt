/*
 * Builds two stateless composables for a notification settings list: a group header that stacks a
 * title above a summary, and a channel row that pairs a title and an optional summary with an edit
 * link. ChannelItem only forwards taps to the caller's onEditClick.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.notificationsettings.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun GroupHeader(title: String, summary: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = OrbitTheme.typography.title4
        )

        // A 4 dp gap separates the title4 heading from the body-text summary.
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = summary,
            style = OrbitTheme.typography.bodyNormal
        )
    }
}

@Composable
internal fun ChannelItem(
    title: String,
    summary: String?,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the edit link level with the title when a summary adds lines below it.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the text column the width left after the link is measured, so long
        // titles wrap instead of pushing the link out.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = OrbitTheme.typography.bodyNormalMedium
            )

            // A null summary emits no Text, so the row holds only the title and leaves no empty
            // line.
            if (summary != null) {
                Text(
                    text = summary,
                    emphasis = ContentEmphasis.Minor,
                    style = OrbitTheme.typography.bodyNormal
                )
            }
        }

        // The "edit_button" test tag lets UI tests locate this link.
        ButtonTextLinkPrimary(
            text = stringResource(id = R.string.mobile_core_notifications_button_edit),
            onClick = onEditClick,
            modifier = Modifier.testTag("edit_button")
        )
    }
}
