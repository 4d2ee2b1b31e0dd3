/*
 * Converts ItinerariesSortByInput to and from a JSON string: reading resolves the string with
 * safeValueOf, and writing emits rawValue. Unlike the input-object adapters in this package, this
 * one supports fromJson.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesSortByInput

object ItinerariesSortByInput_ResponseAdapter : Adapter<ItinerariesSortByInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItinerariesSortByInput {
    // A null from nextString fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return ItinerariesSortByInput.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItinerariesSortByInput,
  ) {
    writer.value(value.rawValue)
  }
}
