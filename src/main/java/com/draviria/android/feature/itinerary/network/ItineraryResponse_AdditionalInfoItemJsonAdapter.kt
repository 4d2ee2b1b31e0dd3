/*
 * Converts ItineraryResponse.AdditionalInfoItem to and from a JSON object whose three required
 * string keys are icon, name and value. A single Moshi string adapter reads and writes all three
 * fields. fromJson records a message for each field that is null or absent, throws them together
 * once the object is closed, and only then builds the item. toJson writes the keys in the fixed
 * order icon, name, value.
 */
package com.draviria.android.feature.itinerary.network

import com.draviria.android.feature.itinerary.network.ItineraryResponse.AdditionalInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItineraryResponse_AdditionalInfoItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalInfoItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "value")

  /**
   * Shared by all three fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse.AdditionalInfoItem)"

  override fun fromJson(reader: JsonReader): AdditionalInfoItem {
    var icon: String? = null
    var name: String? = null
    var value: String? = null
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var iconWasNull = false
    var nameWasNull = false
    // Each WasNull flag marks a key that was present with JSON null, so the checks after endObject
    // report only keys that never appeared.
    var valueWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("icon", "icon", reader).message
            iconWasNull = true
          } else {
            icon = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameWasNull = true
          } else {
            name = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // The message names the property value_ and the JSON key value.
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueWasNull = true
          } else {
            value = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (icon == null && !iconWasNull) {
      errors = errors + Util.missingProperty("icon", "icon", reader).message
    }
    if (name == null && !nameWasNull) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    // Example: {"icon":"Wifi","name":"Network"} passes the first two checks and fails here, giving
    // one missing-property message for value.
    if (value == null && !valueWasNull) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return AdditionalInfoItem(
        icon = icon!!,
        name = name!!,
        value = value!!)
  }

  override fun toJson(writer: JsonWriter, value: AdditionalInfoItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    // value.value reads the item's value field from the parameter, which shares its name.
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
