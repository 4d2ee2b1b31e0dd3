/*
 * Serializes a personal billing address, made of a nested address and first and last names, into
 * GraphQL request JSON in a fixed key order. The tax id is included only when it was explicitly
 * supplied.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.plexus.network.type.AddNewPersonalBillingAddress

object AddNewPersonalBillingAddress_InputAdapter : Adapter<AddNewPersonalBillingAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNewPersonalBillingAddress {
    // This type is write-only, so any attempt to decode it from a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes member names and values only, so the enclosing JSON object must already be open, as the
   * obj() wrapper does when this adapter is nested.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddNewPersonalBillingAddress,
  ) {
    writer.name("address")
    AddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    // An unset tax id produces no key, and an explicitly null tax id produces "taxId": null.
    if (value.taxId is Optional.Present) {
      writer.name("taxId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.taxId)
    }
  }
}
