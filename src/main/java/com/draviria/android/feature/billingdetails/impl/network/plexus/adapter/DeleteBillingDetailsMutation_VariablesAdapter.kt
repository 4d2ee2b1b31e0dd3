/*
 * Writes the variables of the delete billing details mutation for Apollo: a single field, id,
 * written as a string.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation

public object DeleteBillingDetailsMutation_VariablesAdapter : Adapter<DeleteBillingDetailsMutation> {
  /**
   * Mutation variables are only written and never read back, so reading throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteBillingDetailsMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteBillingDetailsMutation,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
