/*
 * Adapts StationType for GraphQL JSON: fromJson resolves the string it reads with safeValueOf, and
 * toJson writes rawValue.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.StationType

object StationType_ResponseAdapter : Adapter<StationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationType {
    // Takes non-null input only; a null from nextString makes the !! throw a NullPointerException.
    val rawValue = reader.nextString()!!
    return StationType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StationType,
  ) {
    writer.value(value.rawValue)
  }
}
