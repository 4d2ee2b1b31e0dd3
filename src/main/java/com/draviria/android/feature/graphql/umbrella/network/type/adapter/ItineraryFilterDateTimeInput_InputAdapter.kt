/*
 * Writes the fields of an ItineraryFilterDateTimeInput into a JSON object that the caller opens
 * and closes, and refuses to read one. Each of the three Optional fields is emitted only when
 * present. The hour ranges and the day list are delegated to other adapters.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryFilterDateTimeInput

public object ItineraryFilterDateTimeInput_InputAdapter : Adapter<ItineraryFilterDateTimeInput> {
  /**
   * Always throws, so this input is never decoded from a response.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ItineraryFilterDateTimeInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItineraryFilterDateTimeInput
  ) {
    if (value.departureHours is Optional.Present) {
      writer.name("departureHours")
      // departureHours and arrivalHours share RangeInput_InputAdapter. Each is wrapped by obj(),
      // so its fields land in their own nested object.
      RangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.departureHours)
    }
    if (value.arrivalHours is Optional.Present) {
      writer.name("arrivalHours")
      RangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.arrivalHours)
    }
    if (value.days is Optional.Present) {
      writer.name("days")
      // The adapters compose from the inside out: each day may be null, the list itself may be
      // null, and present() unwraps the Optional. Present(listOf(x, null)) writes a two-element
      // array whose second element is null.
      DayName_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }
  }
}
