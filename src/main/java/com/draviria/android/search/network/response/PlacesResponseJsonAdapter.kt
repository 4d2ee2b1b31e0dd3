/*
 * Reads and writes the top-level PlacesResponse object, which has a single places key. That key's
 * value goes to the adapter Moshi returns for PlacesResult, which in this document is the
 * polymorphic one keyed by __typename.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlacesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlacesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  private val nullablePlacesResultAdapter: JsonAdapter<PlacesResponse.PlacesResult?> =
      moshi.adapter(PlacesResponse.PlacesResult::class.java, emptySet(), "places")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlacesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PlacesResponse {
    // Stays null when places is absent, so a response without that key still builds instead of
    // failing.
    var places: PlacesResponse.PlacesResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          places = nullablePlacesResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their whole value, nested content included, so
          // extra fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlacesResponse(
        places = places
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlacesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    nullablePlacesResultAdapter.toJson(writer, value.places)
    writer.endObject()
  }
}
