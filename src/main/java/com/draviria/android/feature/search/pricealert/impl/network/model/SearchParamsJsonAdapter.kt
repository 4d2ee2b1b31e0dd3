/*
 * Reads and writes any SearchParams through a Moshi polymorphic adapter that keys on the
 * "__typename" field of the JSON object. The label written or expected is each subclass's simple
 * name.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class SearchParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchParams>() {
  /**
   * The factory's create returns an untyped adapter, so the cast here is what lets it serve as
   * JsonAdapter<SearchParams>.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<SearchParams> =
      PolymorphicJsonAdapterFactory.of(SearchParams::class.java, "__typename")
      .withSubtype(SearchParams.SearchParamsMulticity::class.java, "SearchParamsMulticity")
      .withSubtype(SearchParams.SearchParamsOneWay::class.java, "SearchParamsOneWay")
      .withSubtype(SearchParams.SearchParamsReturn::class.java, "SearchParamsReturn")
      .withDefaultValue(null)
      .create(SearchParams::class.java, emptySet(), moshi) as JsonAdapter<SearchParams>

  override fun fromJson(reader: JsonReader): SearchParams? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: SearchParams?) {
    // The label is written from the value's runtime subclass, and all three subclasses are
    // registered above.
    runtimeAdapter.toJson(writer, value)
  }

  override fun toString(): String = "GeneratedSealedJsonAdapter(SearchParams)"
}
