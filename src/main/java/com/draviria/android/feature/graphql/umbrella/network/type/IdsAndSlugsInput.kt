/*
 * Holds optional ids and slugs lists; Absent is distinct from Present(null).
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

data class IdsAndSlugsInput(
  val ids: Optional<List<String>?> = Optional.Absent,
  val slugs: Optional<List<String>?> = Optional.Absent
)
