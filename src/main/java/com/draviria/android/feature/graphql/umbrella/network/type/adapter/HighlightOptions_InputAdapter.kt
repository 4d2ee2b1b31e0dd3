/*
 * Serializes HighlightOptions as the fields of a GraphQL input object, writing only the fields
 * whose Optional is Present. The braces come from the obj() wrapper that calls it. It is
 * write-only, and reading one back throws.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.HighlightOptions

internal object HighlightOptions_InputAdapter : Adapter<HighlightOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HighlightOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HighlightOptions) {
    // Only the toJson side of these nested adapters is used here. Because nullable() sits inside
    // present(), Present(null) becomes an explicit JSON null, while Absent leaves the key out
    // entirely.
    if (value.highlightingOption is Optional.Present) {
      writer.name("highlightingOption")
      ResultsHighlightingOptions_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.highlightingOption)
    }
    if (value.enableTravelHackForResult is Optional.Present) {
      writer.name("enableTravelHackForResult")
      ABTestToggle_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.enableTravelHackForResult)
    }
    if (value.nrOptimized is Optional.Present) {
      writer.name("nrOptimized")
      ABTestToggle_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.nrOptimized)
    }
  }
}
