/*
 * Converts a rental car location detail between JSON and the DetailRentalCarLocation type using
 * Moshi. fromJson matches each key against a fixed name table and reads eight required strings and
 * two optional floats. It collects every null-string error before throwing, and records in a bit
 * mask which keys appeared. When all ten keys are present it calls the plain constructor;
 * otherwise it passes the mask to the defaults constructor, which it finds by reflection. toJson
 * writes all ten fields back in the order of the name table.
 */
package com.draviria.android.feature.search.cars.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultRentalCarLocation_RentalCarLocationResponse_DetailRentalCarLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation>() {
  /**
   * Each name's position is the index that selectName returns, and the when branches in fromJson
   * depend on it, so any reordering or insertion here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "searchType",
      "placeType", "iata", "city", "locationId", "name", "placeKey", "lat", "lng")

  /**
   * This one non-null String adapter serves all eight string fields, not only country.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "country")

  /**
   * javaObjectType asks for the boxed Float, so lat and lng can hold null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation)"

  public override fun fromJson(reader: JsonReader):
      ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation {
    // Because this is a set, a message repeated by a duplicated key is kept only once, and all
    // messages are reported together after the loop.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var country: String? = null
    var searchType: String? = null
    var placeType: String? = null
    var iata: String? = null
    var city: String? = null
    var locationId: String? = null
    var name: String? = null
    var placeKey: String? = null
    var lat: Float? = null
    var lng: Float? = null
    // The mask starts with every bit set, and reading the key at index i clears bit i. For
    // example, if only lat (bit 8) is missing, the mask ends as 0xfffffd00.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name and then its value are both
          // skipped, which leaves the reader at the next key.
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A JSON null for a required string does not stop parsing: the message is recorded and
          // the bit below is still cleared.
          if (value == null) {
            errors = errors + Util.unexpectedNull("country", "country", reader).message
          } else {
            country = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("searchType", "searchType", reader).message
          } else {
            searchType = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("placeType", "placeType", reader).message
          } else {
            placeType = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("iata", "iata", reader).message
          } else {
            iata = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("city", "city", reader).message
          } else {
            city = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("locationId", "locationId", reader).message
          } else {
            locationId = value
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = value
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("placeKey", "placeKey", reader).message
          } else {
            placeKey = value
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // An explicit null is accepted and clears the bit, so the property gets null rather than
          // its default.
          lat = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lng = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so one exception lists every
    // required field that was null, one per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffc00 means bits 0 to 9 are all cleared, so every key appeared. Since errors is empty,
    // none of the string values is null and the casts below cannot fail.
    return when (mask0) {
      0xfffffc00.toInt() -> ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation(
          country = country as String,
          searchType = searchType as String,
          placeType = placeType as String,
          iata = iata as String,
          city = city as String,
          locationId = locationId as String,
          name = name as String,
          placeKey = placeKey as String,
          lat = lat,
          lng = lng,
      )
      // Some properties were absent: the synthetic defaults constructor fills them in per mask bit.
      else -> ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation::class.java
          .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .newInstance(country, searchType, placeType, iata, city, locationId, name, placeKey, lat,
              lng, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written in the table's order, and a null lat or lng is passed to the
    // nullable adapter rather than skipped here.
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("searchType")
    stringAdapter.toJson(writer, value.searchType)
    writer.name("placeType")
    stringAdapter.toJson(writer, value.placeType)
    writer.name("iata")
    stringAdapter.toJson(writer, value.iata)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("locationId")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("placeKey")
    stringAdapter.toJson(writer, value.placeKey)
    writer.name("lat")
    nullableFloatAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableFloatAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
