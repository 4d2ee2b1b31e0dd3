/*
 * Maps ItineraryType to and from JSON strings: fromJson hands the raw string to safeValueOf, and
 * toJson writes value.rawValue.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryType

object ItineraryType_ResponseAdapter : Adapter<ItineraryType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryType {
    // nextString must give a string here, because a null makes the !! throw a
    // NullPointerException. A nullable field therefore needs a nullable wrapper around this
    // adapter.
    val rawValue = reader.nextString()!!
    return ItineraryType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItineraryType,
  ) {
    writer.value(value.rawValue)
  }
}
