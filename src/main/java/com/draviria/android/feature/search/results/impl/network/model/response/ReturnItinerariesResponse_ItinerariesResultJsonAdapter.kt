/*
 * Chooses between the AppError and Itineraries shapes of an itineraries result by the string under
 * the object's "__typename" key, then passes the object to the adapter for the matching subclass.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * [JsonAdapter] for [ReturnItinerariesResponse.ItinerariesResult].
 */
public class ReturnItinerariesResponse_ItinerariesResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnItinerariesResponse.ItinerariesResult>() {
  /**
   * A label not in this list reads as null instead of failing, because of withDefaultValue(null);
   * the cast only restores the element type that create() does not carry.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<ReturnItinerariesResponse.ItinerariesResult> =
  PolymorphicJsonAdapterFactory.of(ReturnItinerariesResponse.ItinerariesResult::class.java, "__typename")
      .withSubtype(ReturnItinerariesResponse.ItinerariesResult.AppError::class.java, "AppError")
      .withSubtype(ReturnItinerariesResponse.ItinerariesResult.Itineraries::class.java,
      "Itineraries")
      .withDefaultValue(null)
      .create(ReturnItinerariesResponse.ItinerariesResult::class.java, emptySet(), moshi) as
      JsonAdapter<ReturnItinerariesResponse.ItinerariesResult>

  public override fun fromJson(reader: JsonReader): ReturnItinerariesResponse.ItinerariesResult? =
      runtimeAdapter.fromJson(reader)

  /**
   * Writing picks the subtype by the value's class and emits its label under "__typename"
   * alongside the subtype's own fields.
   */
  public override fun toJson(writer: JsonWriter, value: ReturnItinerariesResponse.ItinerariesResult?) {
      runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedSealedJsonAdapter(").append("ReturnItinerariesResponse.ItinerariesResult").append(')')
  }
}
