/*
 * Picks the PlacesResult subclass from each object's __typename value, either PlaceConnection or
 * AppError. The chosen subclass is then decoded by its own adapter in this document.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class PlacesResponse_PlacesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlacesResponse.PlacesResult>() {
  /**
   * withDefaultValue(null) makes an unrecognised __typename decode to null instead of throwing.
   * The label key itself stays in the object, and the subtype adapters' unknown-name branch skips
   * it.
   */
  private val runtimeAdapter:
      JsonAdapter<PlacesResponse.PlacesResult> = PolymorphicJsonAdapterFactory.of(PlacesResponse.PlacesResult::class.java,
      "__typename")
      .withSubtype(PlacesResponse.PlacesResult.PlaceConnection::class.java, "PlaceConnection")
      .withSubtype(PlacesResponse.PlacesResult.AppError::class.java, "AppError")
      .withDefaultValue(null).create(
      PlacesResponse.PlacesResult::class.java,
      emptySet(), moshi) as JsonAdapter<PlacesResponse.PlacesResult>

  public override fun fromJson(reader: JsonReader): PlacesResponse.PlacesResult? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value: PlacesResponse.PlacesResult?) {
    runtimeAdapter.toJson(writer, value)
  }
}
