/*
 * Stores a composable that renders the common OK label, typed to run with a RowScope receiver.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda3ExtractedWithDeletePriceAlertErrorDialog: @Composable (RowScope.() -> Unit) =
    @Composable {
        // This R is the shared base module's, not the feature's.
        Text(stringResource(R.string.common_ok))
    }
