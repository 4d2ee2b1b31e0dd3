/*
 * Writes DateRangeInput as GraphQL input, with start and end each sent only when present. Reading
 * is not supported.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.DateRangeInput

public object DateRangeInput_InputAdapter : Adapter<DateRangeInput> {
  /**
   * error() throws IllegalStateException, because an input type is only ever sent.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): DateRangeInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateRangeInput
  ) {
    // NullableAnyAdapter writes the value by its runtime type and writes null for Present(null).
    // With both fields Absent, the object is empty.
    if (value.start is Optional.Present) {
      writer.name("start")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.start)
    }
    if (value.end is Optional.Present) {
      writer.name("end")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.end)
    }
  }
}
