/*
 * Converts the CarrierType enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.CarrierType

object CarrierType_ResponseAdapter : Adapter<CarrierType> {
  /**
   * The `!!` makes a JSON null throw NullPointerException, so a nullable field needs a nullable
   * wrapper around this adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarrierType {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return CarrierType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CarrierType,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
