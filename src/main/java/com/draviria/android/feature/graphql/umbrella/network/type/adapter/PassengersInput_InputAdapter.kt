/*
 * Serializes a PassengersInput for a request. The counts of adults, children and infants are
 * written as integers, and the bag figures for each group as integer arrays. Every field is
 * Optional and is written only when present, so an all-absent value produces an object with no
 * keys. Reading is not supported.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.PassengersInput

public object PassengersInput_InputAdapter : Adapter<PassengersInput> {
  /**
   * Always throws, because PassengersInput only goes out in requests.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PassengersInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PassengersInput
  ) {
    if (value.adults is Optional.Present) {
      writer.name("adults")
      // Example: Present(2) writes "adults": 2, Present(null) writes "adults": null, and Absent
      // writes no key.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.adults)
    }
    if (value.adultsHoldBags is Optional.Present) {
      writer.name("adultsHoldBags")
      // list() writes a JSON array of nullable integers, and the outer nullable() allows the whole
      // list to be null. Present(listOf(1, 0)) writes [1, 0]. The same chain serves all four bag
      // fields.
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.adultsHoldBags)
    }
    if (value.adultsHandBags is Optional.Present) {
      writer.name("adultsHandBags")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.adultsHandBags)
    }
    if (value.children is Optional.Present) {
      writer.name("children")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.children)
    }
    if (value.childrenHoldBags is Optional.Present) {
      writer.name("childrenHoldBags")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.childrenHoldBags)
    }
    if (value.childrenHandBags is Optional.Present) {
      writer.name("childrenHandBags")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.childrenHandBags)
    }
    if (value.infants is Optional.Present) {
      writer.name("infants")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.infants)
    }
  }
}
