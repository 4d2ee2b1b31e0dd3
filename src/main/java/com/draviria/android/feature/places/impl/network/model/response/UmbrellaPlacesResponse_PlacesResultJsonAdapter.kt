/*
 * Chooses which PlacesResult subtype to decode or encode, based on the "__typename" label in the
 * JSON. Both directions go through one adapter, built once by PolymorphicJsonAdapterFactory.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.response.UmbrellaPlacesResponse.PlacesResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UmbrellaPlacesResponse_PlacesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlacesResponse.PlacesResult>() {
  /**
   * A label of "AppError" maps to AppError, and "PlaceConnection" maps to PlaceConnection.
   * withDefaultValue(null) makes an unrecognized label decode to null instead of throwing.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<PlacesResult> =
      PolymorphicJsonAdapterFactory.of(PlacesResult::class.java,
           "__typename")
      .withSubtype(PlacesResult.AppError::class.java, "AppError")
      .withSubtype(PlacesResult.PlaceConnection::class.java, "PlaceConnection")
    .withDefaultValue(null)
      .create(PlacesResult::class.java, emptySet(), moshi) as JsonAdapter<PlacesResult>

  /**
   * The result is nullable, because of the default value set above.
   */
  override fun fromJson(reader: JsonReader): UmbrellaPlacesResponse.PlacesResult? =
      runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, `value`: UmbrellaPlacesResponse.PlacesResult?) {
    runtimeAdapter.toJson(writer, value)
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedSealedJsonAdapter(").append("UmbrellaPlacesResponse.PlacesResult").append(')')
      }
}
