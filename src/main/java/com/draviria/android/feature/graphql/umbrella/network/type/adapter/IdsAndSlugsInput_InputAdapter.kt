/*
 * Writes an IdsAndSlugsInput as the members of a GraphQL input object. Each field is added only
 * when its Optional is Present, so an Absent field is left out of the JSON. Reading one is not
 * supported.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.IdsAndSlugsInput

public object IdsAndSlugsInput_InputAdapter : Adapter<IdsAndSlugsInput> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): IdsAndSlugsInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdsAndSlugsInput
  ) {
    // Present(null) still writes "ids": null through nullable(); only Absent drops the key.
    // Example: ids = Present(listOf("a")) with slugs Absent gives just "ids": ["a"].
    if (value.ids is Optional.Present) {
      writer.name("ids")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.ids)
    }
    if (value.slugs is Optional.Present) {
      writer.name("slugs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.slugs)
    }
  }
}
