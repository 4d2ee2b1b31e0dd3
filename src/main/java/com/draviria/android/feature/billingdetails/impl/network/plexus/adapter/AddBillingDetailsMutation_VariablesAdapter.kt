/*
 * Serializes the add-billing-details mutation's variables into the request JSON. The business
 * input and the personal input are each written under their own name, only when set, through their
 * nested input adapters. Reading is refused because these values only travel outward.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation
import com.draviria.android.feature.graphql.plexus.network.type.adapter.AddBusinessBillingAddress_InputAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.AddNewPersonalBillingAddress_InputAdapter

public object AddBillingDetailsMutation_VariablesAdapter : Adapter<AddBillingDetailsMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddBillingDetailsMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddBillingDetailsMutation,
  ) {
    // Absent optionals are left out of the JSON entirely, while Present(null) still writes the key
    // with a null value. Only names and values are written here, so the caller must already have
    // opened the enclosing object.
    if (value.business is Optional.Present) {
      writer.name("business")
      AddBusinessBillingAddress_InputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.business)
    }
    if (value.personal is Optional.Present) {
      writer.name("personal")
      AddNewPersonalBillingAddress_InputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.personal)
    }
  }
}
