/*
 * Writes PhoneInput as GraphQL input: an optional country followed by a required phoneNumber.
 * Reading is not supported.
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
import com.draviria.android.feature.graphql.plexus.network.type.PhoneInput

object PhoneInput_InputAdapter : Adapter<PhoneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneInput {
    // Input types are only sent, so reading one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PhoneInput,
  ) {
    // Absent omits the country key, and Present(null) sends it as an explicit null. For example,
    // Absent with phoneNumber "123" gives `{"phoneNumber":"123"}`.
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    writer.name("phoneNumber")
    // phoneNumber is non-null and always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
