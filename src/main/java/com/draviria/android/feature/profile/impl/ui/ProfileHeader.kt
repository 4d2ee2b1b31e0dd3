/*
 * Renders a profile section title as Orbit title3 text with 16dp of horizontal padding.
 */
package com.draviria.android.feature.profile.impl.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun ProfileHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        title,
        modifier = modifier.padding(horizontal = 16.dp),
        style = OrbitTheme.typography.title3,
    )
}
