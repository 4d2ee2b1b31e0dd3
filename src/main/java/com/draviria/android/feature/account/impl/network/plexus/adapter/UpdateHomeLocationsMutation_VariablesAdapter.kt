/*
 * Writes the variables of UpdateHomeLocationsMutation as one field, input, holding a list of home
 * location input objects. Reading variables back is not supported.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.UpdateHomeLocationsMutation
import com.draviria.android.feature.graphql.plexus.network.type.adapter.HomeLocationInput_InputAdapter

object UpdateHomeLocationsMutation_VariablesAdapter : Adapter<UpdateHomeLocationsMutation> {
  /**
   * Decoding variables has no use, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHomeLocationsMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateHomeLocationsMutation,
  ) {
    writer.name("input")
    // obj() wraps the generated input adapter so each element is written between its own braces,
    // and list() writes them as a JSON array in the order of value.input.
    HomeLocationInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
