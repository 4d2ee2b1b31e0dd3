/*
 * Reads and writes a one-per-city itineraries result as one of two subtypes. The subtype is picked
 * by the string in each JSON object's "__typename" field. All work is handed to one
 * PolymorphicJsonAdapterFactory adapter, built once in the constructor, which looks up each
 * subtype's own adapter through the given Moshi.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ReturnOnePerCityItinerariesResponse_OnePerCityItinerariesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult>() {
  /**
   * A "__typename" of "AppError" or "OnePerCityItineraries" selects that subtype. Because of
   * withDefaultValue(null), an unknown label makes fromJson return null instead of throwing.
   */
  private val runtimeAdapter:
      JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult> =
      PolymorphicJsonAdapterFactory.of(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java,"__typename")
          .withSubtype(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError::class.java,
              "AppError")
          .withSubtype(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries::class.java,
              "OnePerCityItineraries")
          .withDefaultValue(null)
          .create(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java, setOf(),
          moshi) as JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult>

  public override fun fromJson(reader: JsonReader): ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter,
      value: ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult?) {
    // On writing, the factory's adapter adds the "__typename" label for the value's subtype, so
    // the output can be read back through fromJson.
    runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String =
      "GeneratedSealedJsonAdapter(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult)"
}
