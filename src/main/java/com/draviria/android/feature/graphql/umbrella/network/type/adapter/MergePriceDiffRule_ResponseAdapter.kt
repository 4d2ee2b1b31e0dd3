/*
 * Turns MergePriceDiffRule values into JSON strings via rawValue, and turns strings that are read
 * back into values via safeValueOf.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.MergePriceDiffRule

object MergePriceDiffRule_ResponseAdapter : Adapter<MergePriceDiffRule> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergePriceDiffRule {
    // The read must be a string; if nextString gives null, the !! throws a NullPointerException.
    // Wrap the adapter with nullable for an optional field.
    val rawValue = reader.nextString()!!
    return MergePriceDiffRule.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MergePriceDiffRule,
  ) {
    writer.value(value.rawValue)
  }
}
