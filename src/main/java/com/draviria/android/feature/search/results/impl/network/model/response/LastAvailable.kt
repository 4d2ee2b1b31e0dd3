/*
 * Holds an optional seatsLeft count read from a JSON response.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastAvailable(
  val seatsLeft: Int?
)
