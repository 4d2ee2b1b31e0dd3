/*
 * Converts the ActionNeeded enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.ActionNeeded

object ActionNeeded_ResponseAdapter : Adapter<ActionNeeded> {
  /**
   * A JSON null makes `!!` throw NullPointerException, so a nullable field must be wrapped in a
   * nullable adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionNeeded {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return ActionNeeded.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionNeeded,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
