/*
 * Writes EditPersonalBillingAddress as GraphQL input: an id string and a nested input object.
 * Reading it back is not supported.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.EditPersonalBillingAddress

object EditPersonalBillingAddress_InputAdapter : Adapter<EditPersonalBillingAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditPersonalBillingAddress {
    // Input types are only ever sent, so any attempt to read one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditPersonalBillingAddress,
  ) {
    // Only the name and value pairs are written here; the enclosing braces come from a wrapping
    // adapter, as obj() supplies them for the nested input.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    // obj() puts the nested address fields inside their own JSON object under `input`.
    AddNewPersonalBillingAddress_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
