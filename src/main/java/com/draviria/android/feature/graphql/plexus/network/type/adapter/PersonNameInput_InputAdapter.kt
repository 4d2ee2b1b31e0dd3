/*
 * Writes PersonNameInput as GraphQL input. first and last are always written, and middle only when
 * it is present. Reading is not supported.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.plexus.network.type.PersonNameInput

object PersonNameInput_InputAdapter : Adapter<PersonNameInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonNameInput {
    // Input types are only ever sent, so reading one fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PersonNameInput,
  ) {
    // first and last go through the non-null StringAdapter, so both are always in the output.
    writer.name("first")
    StringAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("last")
    StringAdapter.toJson(writer, customScalarAdapters, value.last)
    // Absent omits middle, Present(null) writes `"middle":null`, and Present("Ann") writes
    // `"middle":"Ann"`.
    if (value.middle is Optional.Present) {
      writer.name("middle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.middle)
    }
  }
}
