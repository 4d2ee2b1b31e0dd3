/*
 * Converts the DayName enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.DayName

object DayName_ResponseAdapter : Adapter<DayName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DayName {
    // The `!!` makes a JSON null throw NullPointerException, so a nullable field must be wrapped.
    val rawValue = reader.nextString()!!
    return DayName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DayName,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
