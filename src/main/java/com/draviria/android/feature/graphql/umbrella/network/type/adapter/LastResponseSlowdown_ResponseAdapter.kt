/*
 * Adapts LastResponseSlowdown for GraphQL JSON in the same shape as the other enum adapters here.
 * A string is read and resolved by safeValueOf, and rawValue is written back.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.LastResponseSlowdown

object LastResponseSlowdown_ResponseAdapter : Adapter<LastResponseSlowdown> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastResponseSlowdown {
    // There is no null handling: the !! throws a NullPointerException when nextString gives null.
    val rawValue = reader.nextString()!!
    return LastResponseSlowdown.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LastResponseSlowdown,
  ) {
    writer.value(value.rawValue)
  }
}
