/*
 * Builds the body of the travel hacks explanation screen. It stacks a picker title, then a
 * subtitle, then the list of explanation items, in that call order.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.picker.PickerTitle
import kiwi.orbit.compose.ui.controls.List
import kiwi.orbit.compose.ui.controls.Text

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TravelHacksExplanationScreenKt_2: @Composable () -> Unit = {
  PickerTitle(R.string.mobile_search_tags_travel_hacks)

  Text(
      text = stringResource(R.string.mobile_search_tags_travel_hacks_explanation_subtitle),
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 8.dp, bottom = 24.dp)
  )

  List(
      modifier = Modifier
        .testTag("TravelHacksExplanationsTag")
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      content = ComposableSingletons_TravelHacksExplanationScreenKt_1
  )
}
