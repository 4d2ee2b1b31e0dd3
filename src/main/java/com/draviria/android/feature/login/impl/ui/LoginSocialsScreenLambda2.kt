/*
 * Row-scoped composable slot that renders the platform's localized Cancel string as Orbit text.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.ui.controls.Text

/**
 * The string is read during composition, so it follows the current locale.
 */
internal val `lambda2`: @Composable (RowScope.() -> Unit) = { Text(stringResource(android.R.string.cancel)) }
