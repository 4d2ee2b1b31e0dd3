/*
 * Builds the JSON fields of a SearchReturnPricesCalendarInput by handing each part to a nested
 * object adapter. IdsAndSlugsInput covers the places, DateRangeInput the three date windows and
 * RangeInput the nights, with passengers and cabin class alongside. visibleDates is the one
 * required field; all others are written only when present. Like the other input adapters here, it
 * supports writing only.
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
import com.draviria.android.feature.graphql.umbrella.network.type.SearchReturnPricesCalendarInput

public object SearchReturnPricesCalendarInput_InputAdapter :
    Adapter<SearchReturnPricesCalendarInput> {
  /**
   * Always throws, because this input is write-only.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchReturnPricesCalendarInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchReturnPricesCalendarInput
  ) {
    if (value.source is Optional.Present) {
      writer.name("source")
      IdsAndSlugsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.source)
    }
    if (value.destination is Optional.Present) {
      writer.name("destination")
      IdsAndSlugsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.destination)
    }
    // departureDates and returnDates use the same DateRangeInput_InputAdapter as visibleDates, but
    // they may be absent or null.
    if (value.departureDates is Optional.Present) {
      writer.name("departureDates")
      DateRangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.departureDates)
    }
    if (value.returnDates is Optional.Present) {
      writer.name("returnDates")
      DateRangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.returnDates)
    }
    // visibleDates has no Optional guard and no nullable() wrapper. The key is always written, and
    // the value must be a non-null DateRangeInput; obj() still wraps its fields in a nested
    // object.
    writer.name("visibleDates")
    DateRangeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.visibleDates)
    if (value.nightsCount is Optional.Present) {
      writer.name("nightsCount")
      // nightsCount reuses RangeInput_InputAdapter, the same adapter that the itinerary date-time
      // filter uses for its hour ranges.
      RangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.nightsCount)
    }
    if (value.passengers is Optional.Present) {
      writer.name("passengers")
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
