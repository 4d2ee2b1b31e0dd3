/*
 * Chooses between the AppError and Itineraries shapes of an ItinerariesResult by the string in its
 * __typename field. One polymorphic adapter, built once per instance, does all the reading and
 * writing.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class OneWayItinerariesResponse_ItinerariesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneWayItinerariesResponse.ItinerariesResult>() {
  /**
   * A label of "AppError" or "Itineraries" selects that subclass, and any other label yields null
   * through withDefaultValue(null), so {"__typename":"Foo"} reads as null. The cast is needed
   * because create returns an adapter of unknown element type.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter:
      JsonAdapter<OneWayItinerariesResponse.ItinerariesResult> = PolymorphicJsonAdapterFactory.of(
      OneWayItinerariesResponse.ItinerariesResult::class.java, "__typename"
      )
      .withSubtype(OneWayItinerariesResponse.ItinerariesResult.AppError::class.java, "AppError")
      .withSubtype(OneWayItinerariesResponse.ItinerariesResult.Itineraries::class.java,
          "Itineraries")
      .withDefaultValue(null)
      .create(OneWayItinerariesResponse.ItinerariesResult::class.java, emptySet(), moshi)
      as JsonAdapter<OneWayItinerariesResponse.ItinerariesResult>

  public override fun toString(): String =
      "GeneratedSealedJsonAdapter(OneWayItinerariesResponse.ItinerariesResult)"

  public override fun fromJson(reader: JsonReader): OneWayItinerariesResponse.ItinerariesResult? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value: OneWayItinerariesResponse.ItinerariesResult?) {
    runtimeAdapter.toJson(writer, value)
  }
}
