/*
 * Converts the RequestStates enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.help.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.help.network.type.RequestStates

object RequestStates_ResponseAdapter : Adapter<RequestStates> {
  /**
   * `!!` throws NullPointerException on a JSON null, so a nullable field has to reach this adapter
   * through a nullable wrapper.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestStates {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return RequestStates.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestStates,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
