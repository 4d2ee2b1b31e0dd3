/*
 * Row-scoped composable slot that renders the platform's localized OK string as Orbit text.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.ui.controls.Text

/**
 * Its RowScope receiver lets it fill row content slots.
 */
internal val lambda1: @Composable (RowScope.() -> Unit) = { Text(stringResource(android.R.string.ok)) }
