/*
 * Writes CabinClassInput as GraphQL input, sending each of its two optional fields only when
 * present. Reading is not supported.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.CabinClassInput

public object CabinClassInput_InputAdapter : Adapter<CabinClassInput> {
  /**
   * error() throws IllegalStateException, because an input type is only ever sent.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): CabinClassInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CabinClassInput
  ) {
    // When both fields are Absent, nothing is written and the enclosing object ends up empty.
    if (value.cabinClass is Optional.Present) {
      writer.name("cabinClass")
      // present() unwraps the Optional, nullable() writes Present(null) as a JSON null, and
      // otherwise the enum adapter writes the raw string.
      CabinClassType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.cabinClass)
    }
    if (value.applyMixedClasses is Optional.Present) {
      writer.name("applyMixedClasses")
      // Present(true) writes `"applyMixedClasses":true`, and Present(null) writes an explicit
      // null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.applyMixedClasses)
    }
  }
}
