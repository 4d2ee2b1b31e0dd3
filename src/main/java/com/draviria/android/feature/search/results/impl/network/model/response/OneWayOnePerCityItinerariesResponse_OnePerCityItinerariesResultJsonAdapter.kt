/*
 * Decodes and encodes the result union of the one-per-city response by reading the "__typename"
 * field of each JSON object and passing the object to the adapter for the matching subtype, either
 * AppError or OnePerCityItineraries. fromJson and toJson both forward to one polymorphic adapter,
 * built once in the constructor from the given Moshi instance.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class OneWayOnePerCityItinerariesResponse_OnePerCityItinerariesResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult>() {
  /**
   * Because of withDefaultValue(null), a label other than "AppError" or "OnePerCityItineraries"
   * decodes to null instead of failing. When encoding, the label is written back as "__typename"
   * next to the subtype's own fields.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter:
      JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult> =
      PolymorphicJsonAdapterFactory.of(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java,
          "__typename")
          .withSubtype(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError::class.java,
              "AppError")
          .withSubtype(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries::class.java,
              "OnePerCityItineraries")
          .withDefaultValue(null)
          .create(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java,
              setOf(), moshi) as JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult>

  public override fun fromJson(reader: JsonReader):
      OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter,
      value: OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult?) {
    runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String =
      "GeneratedSealedJsonAdapter(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult)"
}
