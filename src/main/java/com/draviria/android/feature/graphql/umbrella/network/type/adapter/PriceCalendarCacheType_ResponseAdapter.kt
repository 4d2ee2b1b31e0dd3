/*
 * Converts PriceCalendarCacheType to and from its GraphQL string. fromJson reads one string and
 * resolves it through safeValueOf, and toJson writes rawValue as a JSON string value.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.PriceCalendarCacheType

object PriceCalendarCacheType_ResponseAdapter : Adapter<PriceCalendarCacheType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceCalendarCacheType {
    // The !! makes a null read throw a NullPointerException rather than return a value.
    val rawValue = reader.nextString()!!
    return PriceCalendarCacheType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceCalendarCacheType,
  ) {
    writer.value(value.rawValue)
  }
}
