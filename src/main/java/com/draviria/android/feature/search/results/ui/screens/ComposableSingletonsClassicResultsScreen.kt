/*
 * Holds one shared composable lambda that draws the ArrowUp icon with no content description, so
 * accessibility services skip it.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.runtime.Composable

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

@Suppress("all")
internal object ComposableSingletonsClassicResultsScreenKt {
  val `lambda-1`: @Composable () -> Unit = {
    Icon(Icons.ArrowUp, contentDescription = null)
  }
}
