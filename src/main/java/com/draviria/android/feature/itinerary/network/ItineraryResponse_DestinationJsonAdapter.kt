/*
 * Converts between JSON objects and ItineraryResponse.Destination with Moshi. fromJson matches
 * each key against a fixed option list and reads it with one of the adapters held in fields. Every
 * null or absent required field (city, datetime_local, warning) adds a message, and all messages
 * are thrown together in one JsonDataException before the object is built. toJson writes the six
 * keys in a fixed order and hands original_values to the adapter for
 * ItineraryResponse.DestinationOriginalValues.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItineraryResponse_DestinationJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryResponse.Destination>() {

  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "code",
      "datetime_local", "station", "warning", "original_values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  /**
   * Same String type as stringAdapter; whether null is allowed is decided by the checks in
   * fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "warning")

  private val originalValuesAdapter: JsonAdapter<ItineraryResponse.DestinationOriginalValues> =
      moshi.adapter(ItineraryResponse.DestinationOriginalValues::class.java, emptySet(),
      "originalValues")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Destination {
    var city: String? = null
    var cityOrigin: String? = null
    var code: String? = null
    var datetimeLocal: String? = null
    var datetimeLocalOrigin: String? = null
    var station: String? = null
    var warning: Boolean? = null
    var warningOrigin: String? = null
    var originalValues: ItineraryResponse.DestinationOriginalValues? = null

    // A set, so every problem in the object is reported at once and identical messages appear only
    // once.
    val errors = mutableSetOf<String?>()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          city = this.stringAdapter.fromJson(reader)
          // cityOrigin marks the key as present but null, which keeps the missing-key check below
          // from adding a second message. A later duplicate city key with a real value overwrites
          // city but leaves this message in the set, so the object still fails.
          if (city == null) {
            cityOrigin = Util.unexpectedNull("city", "city", reader).message
            errors += cityOrigin
          }
        }
        1 -> code = this.nullableStringAdapter.fromJson(reader)
        2 -> {
          datetimeLocal = this.stringAdapter.fromJson(reader)
          if (datetimeLocal == null) {
            datetimeLocalOrigin = Util.unexpectedNull("datetimeLocal", "datetime_local", reader)
                .message
            errors += datetimeLocalOrigin
          }
        }
        3 -> station = this.nullableStringAdapter.fromJson(reader)
        4 -> {
          warning = this.booleanAdapter.fromJson(reader)
          if (warning == null) {
            warningOrigin = Util.unexpectedNull("warning", "warning", reader).message
            errors += warningOrigin
          }
        }
        5 -> originalValues = this.originalValuesAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    // Example: {"city": null} alone yields three lines, one unexpected-null message for city and
    // missing-property messages for datetime_local and warning.
    if (city == null && cityOrigin == null) {
      errors += Util.missingProperty("city", "city", reader).message
    }

    if (datetimeLocal == null && datetimeLocalOrigin == null) {
      errors += Util.missingProperty("datetimeLocal", "datetime_local", reader).message
    }

    if (warning == null && warningOrigin == null) {
      errors += Util.missingProperty("warning", "warning", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The checks above ensure the asserted fields are non-null here; code, station and
    // originalValues stay null when absent.
    return ItineraryResponse.Destination(city!!, code, datetimeLocal!!, station, warning!!,
        originalValues)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Destination?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("city")
    this.stringAdapter.toJson(writer, value.city)
    writer.name("code")
    this.nullableStringAdapter.toJson(writer, value.code)
    writer.name("datetime_local")
    this.stringAdapter.toJson(writer, value.datetimeLocal)
    writer.name("station")
    this.nullableStringAdapter.toJson(writer, value.station)
    writer.name("warning")
    this.booleanAdapter.toJson(writer, value.warning)
    writer.name("original_values")
    this.originalValuesAdapter.toJson(writer, value.originalValues)
    writer.endObject()
  }

  /**
   * 51 is the exact length built below: 21 for the prefix, 29 for the type name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ItineraryResponse.Destination").append(')')
  }
}
