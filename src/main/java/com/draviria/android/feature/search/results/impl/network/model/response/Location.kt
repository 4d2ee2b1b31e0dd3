/*
 * Holds a location's id, legacyId and name, each a required non-null string.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
  val id: String,
  val legacyId: String,
  val name: String
)
