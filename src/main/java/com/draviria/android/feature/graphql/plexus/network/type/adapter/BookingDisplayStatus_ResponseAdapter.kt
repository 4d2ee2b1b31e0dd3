/*
 * Converts the BookingDisplayStatus enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.BookingDisplayStatus

object BookingDisplayStatus_ResponseAdapter : Adapter<BookingDisplayStatus> {
  /**
   * `!!` throws NullPointerException on a JSON null, so a nullable field has to reach this adapter
   * through a nullable wrapper.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingDisplayStatus {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return BookingDisplayStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookingDisplayStatus,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
