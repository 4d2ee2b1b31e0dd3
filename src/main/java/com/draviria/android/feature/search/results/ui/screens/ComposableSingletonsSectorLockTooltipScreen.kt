/*
 * Holds shared composable lambdas for the sector lock tooltip: the confirm and close labels, and
 * the tooltip screen with empty handlers.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.controls.Text

@Suppress("all")
internal object ComposableSingletonsSectorLockTooltipScreenKt {
  /**
   * Both labels take a RowScope receiver, so they can only be invoked from a slot that supplies
   * one.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_search_results_sector_lock_tooltip_confirm))
  }

  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_search_results_sector_lock_tooltip_close))
  }

  /**
   * Both callbacks are empty, so confirming or closing does nothing here.
   */
  val `lambda-3`: @Composable () -> Unit = {
    SectorLockTooltipScreen({}, {})
  }
}
