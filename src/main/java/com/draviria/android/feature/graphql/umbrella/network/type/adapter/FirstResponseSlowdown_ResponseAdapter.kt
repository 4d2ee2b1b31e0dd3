/*
 * Adapts the FirstResponseSlowdown enum for GraphQL JSON. fromJson reads a string token and
 * resolves it with safeValueOf, and toJson writes the enum's rawValue as a JSON string.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.FirstResponseSlowdown

object FirstResponseSlowdown_ResponseAdapter : Adapter<FirstResponseSlowdown> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstResponseSlowdown {
    // If nextString gives null, the !! throws a NullPointerException, so this adapter only takes
    // non-null values.
    val rawValue = reader.nextString()!!
    return FirstResponseSlowdown.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FirstResponseSlowdown,
  ) {
    writer.value(value.rawValue)
  }
}
