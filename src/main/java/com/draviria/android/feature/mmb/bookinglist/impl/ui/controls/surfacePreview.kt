/*
 * Wraps the two-item booking sample in an Orbit Surface as its content.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.runtime.Composable

import kiwi.orbit.compose.ui.controls.Surface

internal val surfacePreview = @Composable {
    Surface(content = bookingItemsPreview)
}
