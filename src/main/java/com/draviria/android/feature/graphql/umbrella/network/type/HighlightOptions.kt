/*
 * Groups one highlighting option and two ABTestToggle flags, each defaulting to Absent rather than
 * an explicit null.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

data class HighlightOptions(
  val highlightingOption: Optional<ResultsHighlightingOptions?> = Optional.Absent,
  val enableTravelHackForResult: Optional<ABTestToggle?> = Optional.Absent,
  val nrOptimized: Optional<ABTestToggle?> = Optional.Absent
)
