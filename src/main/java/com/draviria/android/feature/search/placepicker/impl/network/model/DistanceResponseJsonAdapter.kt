/*
 * Hands all JSON work for DistanceResponse to a polymorphic adapter. It picks the subtype from the
 * "__typename" field, then decodes the rest with that subtype's own adapter, taken from the same
 * Moshi.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class DistanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DistanceResponse>() {
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<DistanceResponse> =
      PolymorphicJsonAdapterFactory.of(DistanceResponse::class.java, "__typename")
          .withSubtype(DistanceResponse.CarDirections::class.java, "CarDirections")
          .withSubtype(DistanceResponse.SphericalDistance::class.java, "SphericalDistance")
          .withDefaultValue(null).create(DistanceResponse::class.java, emptySet(), moshi)
          as JsonAdapter<DistanceResponse>

  public override fun fromJson(reader: JsonReader): DistanceResponse? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: DistanceResponse?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = buildString(54) {
      append("GeneratedSealedJsonAdapter(").append("DistanceResponse").append(')') }
}
