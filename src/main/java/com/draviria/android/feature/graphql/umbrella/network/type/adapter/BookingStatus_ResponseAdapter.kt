/*
 * Converts the BookingStatus enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.BookingStatus

object BookingStatus_ResponseAdapter : Adapter<BookingStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookingStatus {
    // A JSON null makes `!!` throw NullPointerException, so a nullable field needs a nullable
    // wrapper.
    val rawValue = reader.nextString()!!
    // safeValueOf maps the string to an enum value.
    return BookingStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookingStatus,
  ) {
    writer.value(value.rawValue)
  }
}
