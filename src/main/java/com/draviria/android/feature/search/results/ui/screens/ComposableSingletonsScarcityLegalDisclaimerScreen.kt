/*
 * Keeps two shared composable lambdas for the scarcity legal disclaimer: the disclaimer text
 * alone, and ScarcityLegalDisclaimerScreen rendered with no arguments.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.controls.Text

@Suppress("all")
internal object ComposableSingletonsScarcityLegalDisclaimerScreenKt {
  /**
   * The text gets 16dp of padding on each side and 8dp on top.
   */
  val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.mobile_search_results_scarcity_legal_disclaimer),
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 8.dp),
    )
  }

  val `lambda-2`: @Composable () -> Unit = {
    ScarcityLegalDisclaimerScreen()
  }
}
