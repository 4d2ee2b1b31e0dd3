/*
 * Reads and writes the top-level response object, which has one key, places. Unknown keys are
 * skipped. A missing places key and a JSON null both produce a null places value. The value itself
 * is handed to the PlacesResult adapter.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UmbrellaPlacesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlacesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  /**
   * Moshi supplies the adapter for PlacesResult, so the choice of subtype happens there and not in
   * this class.
   */
  private val nullablePlacesResultAdapter: JsonAdapter<UmbrellaPlacesResponse.PlacesResult?> =
      moshi.adapter<UmbrellaPlacesResponse.PlacesResult?>(UmbrellaPlacesResponse.PlacesResult::class.java,
      emptySet(), "places")

  override fun fromJson(reader: JsonReader): UmbrellaPlacesResponse {
    var places: UmbrellaPlacesResponse.PlacesResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          places = nullablePlacesResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UmbrellaPlacesResponse(
        places = places
    )
  }

  /**
   * toJson rejects a null response but passes a null places value on to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, value: UmbrellaPlacesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    nullablePlacesResultAdapter.toJson(writer, value.places)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UmbrellaPlacesResponse").append(')') }
}
