/*
 * Reads and writes SearchParamReturnType by its "__typename" field, which names the subtype as
 * "DateRange" or "NumberRange". All work goes to one polymorphic adapter built at construction.
 * That adapter looks up each subtype's own adapter from moshi.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class SearchParamReturnTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchParamReturnType>() {
  /**
   * withDefaultValue(null) makes an unrecognised type name, such as "DayRange", read as null
   * instead of failing.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<SearchParamReturnType> =
      PolymorphicJsonAdapterFactory.of(SearchParamReturnType::class.java, "__typename").withSubtype(SearchParamReturnType.DateRange::class.java,
      "DateRange").withSubtype(SearchParamReturnType.NumberRange::class.java,
      "NumberRange").withDefaultValue(null).create(SearchParamReturnType::class.java, emptySet(),
      moshi) as JsonAdapter<SearchParamReturnType>

  override fun toString(): String = buildString(37) {
      append("GeneratedSealedJsonAdapter(").append("SearchParamReturnType").append(')')
    }

  override fun fromJson(reader: JsonReader): SearchParamReturnType? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, `value`: SearchParamReturnType?) {
    return runtimeAdapter.toJson(writer, value)
  }
}
