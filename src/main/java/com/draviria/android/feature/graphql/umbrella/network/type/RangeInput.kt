/*
 * Both bounds default to Optional.Absent, which differs from an explicit Present(null).
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

data class RangeInput(
  val start: Optional<Int?> = Optional.Absent,
  val end: Optional<Int?> = Optional.Absent
)
