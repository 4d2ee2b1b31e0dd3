/*
 * Stores a composable that shows DeletePriceAlertErrorDialog with an empty onDismiss, so dismiss
 * requests change nothing.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val lambda5ExtractedWithPreviewDeletePriceAlertErrorDialog: @Composable (() -> Unit) =
    @Composable { DeletePriceAlertErrorDialog(onDismiss = { }) }
