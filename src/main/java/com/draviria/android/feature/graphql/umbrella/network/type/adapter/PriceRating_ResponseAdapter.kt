/*
 * Adapts PriceRating for GraphQL JSON: the string that is read goes to safeValueOf, and writing
 * emits the value's rawValue as a string.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating

object PriceRating_ResponseAdapter : Adapter<PriceRating> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceRating {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    // The raw string reaches safeValueOf only after the !! check, so a null token throws a
    // NullPointerException before the lookup runs.
    return PriceRating.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceRating,
  ) {
    writer.value(value.rawValue)
  }
}
