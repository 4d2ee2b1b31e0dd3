/*
 * Converts the ABTestToggle enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.ABTestToggle

object ABTestToggle_ResponseAdapter : Adapter<ABTestToggle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ABTestToggle {
    // `!!` throws NullPointerException on a JSON null, so a nullable field must be wrapped.
    val rawValue = reader.nextString()!!
    // safeValueOf maps the string to an enum value.
    return ABTestToggle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ABTestToggle,
  ) {
    writer.value(value.rawValue)
  }
}
