/*
 * Holds one stored composable lambda that draws a localized short search text inside a row scope,
 * so callers can pass it as slot content.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Text

// Label content of the primary search button.
internal val shortSearchLabel: @Composable RowScope.() -> Unit =
    @Composable {
        // The string resource is looked up during composition, so the text follows the current
        // locale.
        Text(stringResource(R.string.mobile_app_shortcut_search_short))
    }
