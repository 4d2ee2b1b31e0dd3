/*
 * Writes an ABTestInput as the inside of a GraphQL input object, one JSON name/value pair for each
 * field whose Optional is Present. Absent fields are skipped, so the server sees them as omitted
 * rather than null. toJson never opens or closes the enclosing object; a caller's obj() wrapper
 * adds the braces. Reading is not supported, because input types only go from client to server.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.ABTestInput

internal object ABTestInput_InputAdapter : Adapter<ABTestInput> {
  /**
   * Always throws, because no response contains this input type; reaching it means the adapter was
   * used to parse output.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ABTestInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ABTestInput) {
    // Every field follows the same steps: test for Present, write the key, then pass the value to
    // a present() adapter, which unwraps the Optional. name() must come before the value. For
    // example, popularityTilesReduction = Present(null) and multicityFlightsApiLimit = Present(3),
    // with the rest Absent, write popularityTilesReduction: null, multicityFlightsApiLimit: 3.
    if (value.popularityTilesReduction is Optional.Present) {
      writer.name("popularityTilesReduction")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.popularityTilesReduction)
    }
    if (value.multicityFlightsApiLimit is Optional.Present) {
      writer.name("multicityFlightsApiLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.multicityFlightsApiLimit)
    }
    if (value.kayakABCTest is Optional.Present) {
      writer.name("kayakABCTest")
      KayakABCTest_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.kayakABCTest)
    }
    if (value.applyRecommendedDestinationsSorting is Optional.Present) {
      writer.name("applyRecommendedDestinationsSorting")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.applyRecommendedDestinationsSorting)
    }
    if (value.topThreeResultsHighlighting is Optional.Present) {
      writer.name("topThreeResultsHighlighting")
      // obj() wraps the nested object in its own braces, and nullable() writes a Present(null) as
      // JSON null without calling the inner adapter.
      TopThreeResultsHighlighting_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.topThreeResultsHighlighting)
    }
    if (value.firstResponseSlowdown is Optional.Present) {
      writer.name("firstResponseSlowdown")
      FirstResponseSlowdown_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.firstResponseSlowdown)
    }
    if (value.lastResponseSlowdown is Optional.Present) {
      writer.name("lastResponseSlowdown")
      LastResponseSlowdown_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.lastResponseSlowdown)
    }
    if (value.carriersDeeplinkResultsEnable is Optional.Present) {
      writer.name("carriersDeeplinkResultsEnable")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.carriersDeeplinkResultsEnable)
    }
    if (value.carriersDeeplinkOnSEMEnable is Optional.Present) {
      writer.name("carriersDeeplinkOnSEMEnable")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.carriersDeeplinkOnSEMEnable)
    }
  }
}
