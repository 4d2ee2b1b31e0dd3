/*
 * Holds two composable lambdas in static fields. The first shows the unfinished-booking title
 * string. The second renders UnfinishedBookingBannerWidget with fixed cities, a return search type
 * and a click handler that does nothing.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.R
import kiwi.orbit.compose.ui.controls.Text

object ComposableSingletons_UnfinishedBookingBannerWidgetKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.mobile_search_unfinished_booking_title))
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    UnfinishedBookingBannerWidget(
      from = "Prague",
      to = "Brno",
      searchType = IUnfinishedBookingEngine.SearchType.RETURN,
      onBannerClick = {
      },
    )
  }
}
