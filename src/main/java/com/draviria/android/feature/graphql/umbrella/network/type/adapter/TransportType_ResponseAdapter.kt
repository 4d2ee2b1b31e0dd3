/*
 * Converts TransportType to and from a JSON string: the string that is read is resolved by
 * safeValueOf, and writing emits value.rawValue.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.TransportType

object TransportType_ResponseAdapter : Adapter<TransportType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransportType {
    // The !! throws a NullPointerException if nextString gives null, so a JSON null never becomes
    // a value here.
    val rawValue = reader.nextString()!!
    return TransportType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransportType,
  ) {
    writer.value(value.rawValue)
  }
}
