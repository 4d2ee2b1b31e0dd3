/*
 * Lays out a feedback form screen as an Orbit Scaffold with an untitled top bar whose close icon
 * calls onNavigateUp, a caller-supplied action slot, and a scrollable column hosting the form
 * content.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.TopAppBar

/**
 * The modifier reaches only the Scaffold; the column builds its own chain.
 */
@Composable
internal fun FormScaffold(
    onNavigateUp: () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Scrolling is applied before both paddings, so the content padding and 16dp inset scroll
    // along with the form instead of staying fixed.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close,
            )
        },
        action = action,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(contentPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}
