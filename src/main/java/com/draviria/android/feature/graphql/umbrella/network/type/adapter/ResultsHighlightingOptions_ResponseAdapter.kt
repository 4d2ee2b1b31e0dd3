/*
 * Maps ResultsHighlightingOptions to and from a JSON string, reading through safeValueOf and
 * writing rawValue, in the same way as the other enum adapters in this package.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.ResultsHighlightingOptions

object ResultsHighlightingOptions_ResponseAdapter : Adapter<ResultsHighlightingOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultsHighlightingOptions {
    // The !! throws a NullPointerException on a null read, so only non-null values pass.
    val rawValue = reader.nextString()!!
    return ResultsHighlightingOptions.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResultsHighlightingOptions,
  ) {
    writer.value(value.rawValue)
  }
}
