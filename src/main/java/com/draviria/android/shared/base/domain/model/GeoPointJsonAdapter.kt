/*
 * Reads and writes a GeoPoint as a JSON object with latitude and longitude number fields through
 * Moshi. Reading skips unknown names and collects every problem, whether an explicit null or an
 * absent field, before failing, so a single JsonDataException reports all of them joined by
 * newlines. Writing emits both fields through the same Double adapter and rejects a null GeoPoint.
 */
package com.draviria.android.shared.base.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class GeoPointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoPoint>() {
  /**
   * selectName returns 0 for latitude, 1 for longitude and -1 for any other name, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  public override fun fromJson(reader: JsonReader): GeoPoint {
    var latitude: Double? = null
    var longitude: Double? = null
    // Set when an explicit null was read, so no "missing property" error is added on top
    var latitude_null = false
    var longitude_null = false
    // Errors accumulate here instead of throwing at once, so every bad field appears in the final
    // message.
    var _errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = doubleAdapter.fromJson(reader)
          if (_result == null) {
            _errors = _errors + Util.unexpectedNull("latitude", "latitude", reader).message
            latitude_null = true
          } else  {
            latitude = _result
          }
        }
        1 -> {
          val _result = doubleAdapter.fromJson(reader)
          if (_result == null) {
            _errors = _errors + Util.unexpectedNull("longitude", "longitude", reader).message
            longitude_null = true
          } else  {
            longitude = _result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing-property error is added only for a field that was never seen. For example,
    // {"latitude": null} gives an unexpected-null error for latitude and a missing error for
    // longitude.
    if (!latitude_null && latitude == null) {
      _errors = _errors + Util.missingProperty("latitude", "latitude", reader).message
    }
    if (!longitude_null && longitude == null) {
      _errors = _errors + Util.missingProperty("longitude", "longitude", reader).message
    }
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // The non-null assertions hold because any null or absent field has already caused the throw
    // above.
    return GeoPoint(
        latitude = latitude!!,
        longitude = longitude!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: GeoPoint?) {
    // Null is refused here; writing a nullable GeoPoint needs the nullSafe wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GeoPoint").append(')') }
}
