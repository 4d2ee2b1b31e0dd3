/*
 * Converts between JSON objects and BookingAutocompleteResponse.AutocompleteResult using Moshi.
 * fromJson matches each JSON name against a fixed options table and keeps the values in local
 * nullable variables. It records every null or missing required field as an error message, then
 * throws a single JsonDataException listing them all before it builds the result. toJson writes
 * all seven properties in a fixed order under their snake_case names. Both directions share the
 * three delegate adapters, which are obtained from Moshi once when the adapter is constructed.
 */
package com.draviria.android.feature.hotels.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class BookingAutocompleteResponse_AutocompleteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingAutocompleteResponse.AutocompleteResult>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 6 depend on this
   * order; for example "city_name" yields 2, and reordering the names means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "city_name",
      "country", "country_name", "latitude", "longitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the boxed Float type so that a JSON null becomes a Kotlin null, which lets latitude and
   * longitude be optional.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "latitude")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("BookingAutocompleteResponse.AutocompleteResult")
      append(')') }

  public override fun fromJson(reader: JsonReader): BookingAutocompleteResponse.AutocompleteResult? {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    // Each property starts as null, so a null left after the loop means the key never appeared,
    // unless its flag below says it came as an explicit null.
    var id: Int? = null
    var type: String? = null
    var cityName: String? = null
    var country: String? = null
    var countryName: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    // These flags tell "present but null" apart from "absent", so each required field gets exactly
    // one message: unexpectedNull or missingProperty, never both.
    var idUnexpectedNull = false
    var typeUnexpectedNull = false
    var cityNameUnexpectedNull = false
    var countryUnexpectedNull = false
    var countryNameUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, because each branch assigns
      // unconditionally.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          // An explicit null is recorded rather than thrown at once, so parsing continues and any
          // later problems appear in the same exception.
          if (value == null) {
              errors = errors + Util.unexpectedNull("id", "id", reader).message
              idUnexpectedNull = true
          } else {
              id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
              errors = errors + Util.unexpectedNull("type", "type", reader).message
              typeUnexpectedNull = true
          } else {
              type = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
              errors = errors + Util.unexpectedNull("cityName", "city_name", reader).message
              cityNameUnexpectedNull = true
          } else {
              cityName = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
              errors = errors + Util.unexpectedNull("country", "country", reader).message
              countryUnexpectedNull = true
          } else {
              country = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
              errors = errors + Util.unexpectedNull("countryName", "country_name", reader).message
              countryNameUnexpectedNull = true
          } else {
              countryName = value
          }
        }
        5 -> {
          // There is no null check, so latitude stays null whether it is absent or explicitly
          // null.
          latitude = nullableFloatAdapter.fromJson(reader)
        }
        6 -> {
          longitude = nullableFloatAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been consumed; the flag test skips fields
    // that were already reported as null.
    if (!idUnexpectedNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!typeUnexpectedNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (!cityNameUnexpectedNull && cityName == null) {
      errors = errors + Util.missingProperty("cityName", "city_name", reader).message
    }
    if (!countryUnexpectedNull && country == null) {
      errors = errors + Util.missingProperty("country", "country", reader).message
    }
    if (!countryNameUnexpectedNull && countryName == null) {
      errors = errors + Util.missingProperty("countryName", "country_name", reader).message
    }
    // For example, a null "type" and a missing "country" produce one exception whose message has
    // two lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These casts cannot fail, because every required field is either non-null here or has already
    // caused the throw above.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    return BookingAutocompleteResponse.AutocompleteResult(
        id = id as Int,
        type = type as String,
        cityName = cityName as String,
        country = country as String,
        countryName = countryName as String,
        latitude = latitude,
        longitude = longitude,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingAutocompleteResponse.AutocompleteResult?) {
    // A null value is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("city_name")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("country_name")
    stringAdapter.toJson(writer, value_.countryName)
    writer.name("latitude")
    nullableFloatAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableFloatAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
