/*
 * Carries optional start and end values of any type, each Absent until set.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

data class DateRangeInput(
  val start: Optional<Any?> = Optional.Absent,
  val end: Optional<Any?> = Optional.Absent
)
