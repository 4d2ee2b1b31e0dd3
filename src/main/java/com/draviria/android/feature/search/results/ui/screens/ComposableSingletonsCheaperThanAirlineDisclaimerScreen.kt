/*
 * Holds shared composable lambdas for the cheaper-than-airline disclaimer. One draws a fixed
 * column of icon, title and description; the other renders CheaperThanAirlineDisclaimerScreen with
 * no arguments. Each lambda is stored once as a val in an object, so every reader gets the same
 * instance.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Suppress("all")
internal object ComposableSingletonsCheaperThanAirlineDisclaimerScreenKt {
  /**
   * Chained padding gives the column 8dp on top and 16dp on each side, and the children below the
   * 52dp icon are spaced by 8dp and then 12dp.
   */
  val `lambda-1`: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .padding(top = 8.dp)
        .padding(horizontal = 16.dp),
    ) {
      // A null contentDescription makes accessibility services skip the icon, leaving the title
      // text to carry the meaning.
      Image(
        painter = painterResource(R.drawable.ic_fare_saver),
        contentDescription = null,
        modifier = Modifier.size(52.dp),
      )
      Text(
        text = stringResource(R.string.mobile_search_results_sector_cheaper_than_airline_title),
        modifier = Modifier.padding(top = 8.dp),
        style = OrbitTheme.typography.bodyExtraLargeMedium,
      )
      Text(
        text = stringResource(R.string.mobile_search_results_sector_cheaper_than_airline_description),
        modifier = Modifier.padding(top = 12.dp),
        style = OrbitTheme.typography.bodyLarge,
      )
    }
  }

  val `lambda-2`: @Composable () -> Unit = {
    CheaperThanAirlineDisclaimerScreen()
  }
}
