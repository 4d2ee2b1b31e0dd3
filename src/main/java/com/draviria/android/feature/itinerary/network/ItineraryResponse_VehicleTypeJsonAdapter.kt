/*
 * Reads and writes ItineraryResponse.VehicleType as a JSON object with one required string key,
 * "value", using a String adapter from Moshi. While reading, it records both an explicit null and
 * a missing key as error messages. It throws them together as one JsonDataException once the
 * object has been fully consumed. Writing refuses a null value and emits just that key.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "DEPRECATION")
public class ItineraryResponse_VehicleTypeJsonAdapter(moshi: Moshi) :
  JsonAdapter<ItineraryResponse.VehicleType>() {
  /**
   * Index 0 matches "value". Any other key gives -1 and is skipped, so extra fields in the payload
   * are tolerated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): ItineraryResponse.VehicleType {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var value_: String? = null
    // True only after an explicit JSON null. This prevents a duplicate missing-property message
    // for the same key.
    var value_unexpectedNull: Boolean? = null
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          val value_unexpectedNull_ = stringAdapter.fromJson(reader)
          if (value_unexpectedNull_ == null) {
            // Messages name the property as "value_" and the JSON key as "value".
            errors = errors + Util.unexpectedNull("value_", "value", reader).message!!
            value_unexpectedNull = true
            continue
          }
          value_ = value_unexpectedNull_
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"value":"bus"} passes, while {} or {"value":null} each produce exactly one message
    // and then throw.
    if (value_ == null && value_unexpectedNull != true) {
      errors = errors + Util.missingProperty("value_", "value", reader).message!!
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ItineraryResponse.VehicleType(
        value = value_!!
    )
  }

  /**
   * A null value is rejected; wrapping with nullSafe() is the way to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ItineraryResponse.VehicleType?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.VehicleType").append(')')
    }
}
