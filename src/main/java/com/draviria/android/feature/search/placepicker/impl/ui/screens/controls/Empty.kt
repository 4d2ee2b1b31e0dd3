/*
 * Shows a centered placeholder for when the place picker has no results: a destination
 * illustration above a message from the search base module's strings. The column fills the space
 * its parent gives it and carries a test tag so UI tests can find the empty state.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.base.R
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun Empty() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
            .testTag("EmptyTag"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is decorative, so contentDescription is null and screen readers skip
        // it; the text below carries the meaning.
        Image(painter = Illustrations.PlaceholderDestination, contentDescription = null)
        Text(
            text = stringResource(id = R.string.mobile_search_place_picker_no_results_text),
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}
