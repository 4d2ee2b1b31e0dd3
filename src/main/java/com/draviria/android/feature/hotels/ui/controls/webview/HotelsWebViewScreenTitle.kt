/*
 * Shows the web view screen title from a string resource, tagged so UI tests can find it.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.hotels.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun HotelsWebViewScreenTitle() {
    // The "title" test tag lets UI tests locate this node by tag.
    Text(
        text = stringResource(R.string.mobile_hotels_webview_title),
        modifier = Modifier.testTag("title")
    )
}
