/*
 * Holds an optional id, slug and label, any of which may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHashtag(
  val id: String?,
  val slug: String?,
  val label: String?
)
