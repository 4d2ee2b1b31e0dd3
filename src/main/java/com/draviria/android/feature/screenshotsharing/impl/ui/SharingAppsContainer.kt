/*
 * Lays out a centered, horizontally padded row of share targets: a copy-link item first, then one
 * item per entry of the given list, in list order. Clicks go to the caller's callbacks, and each
 * item has a test tag so UI tests can find it.
 */
package com.draviria.android.feature.screenshotsharing.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.screenshotsharing.impl.R
import com.draviria.android.feature.screenshotsharing.impl.SharingApp
import com.draviria.android.shared.ui.compose.PreviewTheme
import kiwi.orbit.compose.icons.Icons
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SharingAppsContainer(
    sharingApps: ImmutableList<SharingApp>,
    onCopyLinkClick: () -> Unit,
    onShareOnAppClick: (SharingApp) -> Unit
) {
    // Items are 24dp apart and top-aligned, so items of different heights line up along their top
    // edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("sharing_apps_container"),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weighted spacers on both sides keep the items centered.
        Spacer(modifier = Modifier.weight(1f))

        // This item is not taken from sharingApps, so it still shows when the list is empty.
        SharingAppItem(
            icon = Icons.Link,
            title = stringResource(R.string.mobile_core_sharing_content_button_copy_link),
            circledIcon = true,
            onClick = onCopyLinkClick,
            modifier = Modifier.testTag("copy_link_button")
        )

        sharingApps.forEach { sharingApp ->
            val testTag = when (sharingApp) {
                SharingApp.SMS -> "share_button_sms"
                SharingApp.Messenger -> "share_button_messenger"
                SharingApp.Whatsapp -> "share_button_whatsapp"
            }

            // Only Whatsapp's icon is drawn without the circle.
            SharingAppItem(
                sharingApp = sharingApp,
                circledIcon = sharingApp != SharingApp.Whatsapp,
                onClick = { onShareOnAppClick(sharingApp) },
                modifier = Modifier.testTag(testTag),
                36.dp
            )
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun SharingAppContainerPreview(apps: ImmutableList<SharingApp>) {
    // The callbacks do nothing, so taps in this preview have no effect.
    PreviewTheme {
        SharingAppsContainer(
            sharingApps = apps,
            onCopyLinkClick = {},
            onShareOnAppClick = {}
        )
    }
}
