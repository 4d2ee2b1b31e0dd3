/*
 * Writes HomeLocationInput as GraphQL input. The optional locationId and radius are sent only when
 * present, and type is always sent. Reading is not supported.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.plexus.network.type.HomeLocationInput

object HomeLocationInput_InputAdapter : Adapter<HomeLocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeLocationInput {
    // Input types are only sent, so reading one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeLocationInput,
  ) {
    // Absent leaves the key out entirely, while Present(null) writes an explicit null. For
    // example, locationId Present(null) with radius Absent gives `{"locationId":null,"type":…}`.
    if (value.locationId is Optional.Present) {
      writer.name("locationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.locationId)
    }
    if (value.radius is Optional.Present) {
      writer.name("radius")
      // present() unwraps the Optional before the non-null IntAdapter writes the number.
      IntAdapter.present().toJson(writer, customScalarAdapters, value.radius)
    }
    writer.name("type")
    // type is required and is written as the enum's raw string by its response adapter.
    LocationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
