/*
 * Serializes a business billing address into GraphQL request JSON, writing its fields in a fixed
 * order. The nested address is handed to AddressInput_InputAdapter, and the tax id is written only
 * when the caller supplied one.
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
import com.draviria.android.feature.graphql.plexus.network.type.AddBusinessBillingAddress

object AddBusinessBillingAddress_InputAdapter : Adapter<AddBusinessBillingAddress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBusinessBillingAddress {
    // Input objects only go from client to server, so reading one back from a response is
    // rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddBusinessBillingAddress,
  ) {
    writer.name("address")
    // obj() wraps the address adapter so that its fields are written inside their own nested JSON
    // object.
    AddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)
    writer.name("companyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyId)
    writer.name("companyName")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyName)
    // Absent leaves the taxId key out entirely, while Present(null) still writes taxId with a JSON
    // null value.
    if (value.taxId is Optional.Present) {
      writer.name("taxId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.taxId)
    }
  }
}
