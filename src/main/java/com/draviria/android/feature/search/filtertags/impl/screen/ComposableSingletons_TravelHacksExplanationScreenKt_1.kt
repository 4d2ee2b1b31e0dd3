/*
 * Fills an Orbit List scope with three travel hack explanations: self transfer, the tat hack and
 * hidden cities. Each entry pairs an Orbit icon with a title string and a description string.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ListScope

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TravelHacksExplanationScreenKt_1: @Composable ListScope.() -> Unit = {
  ExplanationItem(
      icon = Icons.SelfTransfer,
      titleRes = R.string.mobile_search_tags_travel_hacks_explanation_self_transfer,
      descriptionRes = R.string.mobile_search_tags_travel_hacks_explanation_self_transfer_description
  )

  ExplanationItem(
      icon = Icons.Ticket,
      titleRes = R.string.mobile_search_tags_travel_hacks_explanation_tat,
      descriptionRes = R.string.mobile_search_tags_travel_hacks_explanation_tat_description
  )

  ExplanationItem(
      icon = Icons.City,
      titleRes = R.string.mobile_search_tags_travel_hacks_explanation_hidden_cities,
      descriptionRes = R.string.mobile_search_tags_travel_hacks_explanation_hidden_cities_description
  )
}
