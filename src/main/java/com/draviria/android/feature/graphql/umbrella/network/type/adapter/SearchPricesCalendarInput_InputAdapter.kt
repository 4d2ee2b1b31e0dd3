/*
 * Writes a SearchPricesCalendarInput as the fields of a JSON object, nesting each part as its own
 * object through obj(). Source and destination share one adapter. Every field is optional: it is
 * skipped when absent and written as null when present with a null value. Decoding is refused.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.SearchPricesCalendarInput

public object SearchPricesCalendarInput_InputAdapter : Adapter<SearchPricesCalendarInput> {
  /**
   * Always throws IllegalStateException, so this type is never read from a response.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchPricesCalendarInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchPricesCalendarInput
  ) {
    if (value.source is Optional.Present) {
      writer.name("source")
      // source and destination both reuse IdsAndSlugsInput_InputAdapter, so the two nested objects
      // have the same shape.
      IdsAndSlugsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.source)
    }
    if (value.destination is Optional.Present) {
      writer.name("destination")
      IdsAndSlugsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.destination)
    }
    if (value.dates is Optional.Present) {
      writer.name("dates")
      DateRangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.dates)
    }
    if (value.passengers is Optional.Present) {
      writer.name("passengers")
      // passengers delegates to PassengersInput_InputAdapter, whose own Optional checks decide
      // which keys appear inside the nested object.
      PassengersInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.passengers)
    }
    if (value.cabinClass is Optional.Present) {
      writer.name("cabinClass")
      CabinClassInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.cabinClass)
    }
  }
}
