/*
 * Serializes a TopThreeResultsHighlighting input object to JSON for a GraphQL request; reading it
 * back is refused. Each of the three highlight fields is written under its own key only when it is
 * Optional.Present, and its value goes through HighlightOptions_InputAdapter.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.TopThreeResultsHighlighting

// Adapter for the input type 'TopThreeResultsHighlighting'
object TopThreeResultsHighlighting_InputAdapter : Adapter<TopThreeResultsHighlighting> {
  /**
   * Input types only travel from client to server, so any attempt to parse one from a response
   * fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopThreeResultsHighlighting = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopThreeResultsHighlighting,
  ) {
    // An Absent field is left out of the JSON entirely, while Present(null) still writes the key
    // with a JSON null.
    if (value.firstResult is Optional.Present) {
      writer.name("firstResult")
      // present() unwraps the Optional and nullable() writes null for a null value; otherwise
      // obj() writes HighlightOptions_InputAdapter's output as a nested object.
      HighlightOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.firstResult)
    }
    if (value.secondResult is Optional.Present) {
      writer.name("secondResult")
      HighlightOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.secondResult)
    }
    if (value.thirdResult is Optional.Present) {
      writer.name("thirdResult")
      HighlightOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.thirdResult)
    }
  }
}
