/*
 * Decodes and encodes the sealed result by passing both directions to a polymorphic adapter keyed
 * on the "__typename" property. A label of "AppError" or "Itineraries" picks the matching subclass
 * adapter, and writing emits that label alongside the subclass fields.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class MultiCityItinerariesResponse_ItinerariesResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult>() {
  /**
   * Built once per adapter instance from the Moshi passed in, which supplies the adapter for each
   * subclass.
   */
  private val runtimeAdapter: JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult> =
      PolymorphicJsonAdapterFactory.of(MultiCityItinerariesResponse.ItinerariesResult::class.java,
      "__typename")
      .withSubtype(MultiCityItinerariesResponse.ItinerariesResult.AppError::class.java, "AppError")
      .withSubtype(MultiCityItinerariesResponse.ItinerariesResult.Itineraries::class.java, "Itineraries")
      .withDefaultValue(null)
      .create(MultiCityItinerariesResponse.ItinerariesResult::class.java, emptySet(), moshi)
      as JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult>

  override fun fromJson(reader: JsonReader): MultiCityItinerariesResponse.ItinerariesResult? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value: MultiCityItinerariesResponse.ItinerariesResult?) {
    runtimeAdapter.toJson(writer, value)
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedSealedJsonAdapter(").append("MultiCityItinerariesResponse.ItinerariesResult").append(')')
    }
}
