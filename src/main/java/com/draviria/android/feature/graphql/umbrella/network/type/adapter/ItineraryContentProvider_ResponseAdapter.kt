/*
 * Serializes the ItineraryContentProvider enum as its rawValue string and parses incoming strings
 * back through safeValueOf. The JSON form is a plain string in both directions.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryContentProvider

object ItineraryContentProvider_ResponseAdapter : Adapter<ItineraryContentProvider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryContentProvider {
    // Takes non-null values only: the !! turns a null read into a NullPointerException instead of
    // a value.
    val rawValue = reader.nextString()!!
    return ItineraryContentProvider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItineraryContentProvider,
  ) {
    writer.value(value.rawValue)
  }
}
