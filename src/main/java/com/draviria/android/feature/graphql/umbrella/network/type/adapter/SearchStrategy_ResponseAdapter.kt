/*
 * Converts SearchStrategy between Kotlin and GraphQL JSON: it is read as a string and resolved by
 * safeValueOf, then written as value.rawValue.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.SearchStrategy

object SearchStrategy_ResponseAdapter : Adapter<SearchStrategy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStrategy {
    // A null from nextString is not accepted; the !! throws a NullPointerException instead.
    val rawValue = reader.nextString()!!
    return SearchStrategy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchStrategy,
  ) {
    writer.value(value.rawValue)
  }
}
