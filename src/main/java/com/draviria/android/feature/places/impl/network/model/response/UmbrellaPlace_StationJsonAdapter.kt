/*
 * Reads and writes one station JSON object with the keys id, legacyId, name, gps and city. The
 * first three must be non-null strings, while gps and city may be null or absent and are handled
 * by the adapters Moshi supplies for their types. fromJson reads the whole object before it checks
 * anything, then throws a single JsonDataException that lists every bad or missing required field.
 * toJson writes all five keys in a fixed order.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UmbrellaPlace_StationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlace.Station>() {
  /**
   * The position of each name here is the branch number that selectName returns in fromJson: id is
   * 0 and city is 4. Reordering this list without changing the when branches sends values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
      "city")

  /**
   * One string adapter serves all three required strings. It can return null for a JSON null, so
   * fromJson checks every result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableUmbrellaGpsAdapter: JsonAdapter<UmbrellaGps?> =
      moshi.adapter<UmbrellaGps?>(UmbrellaGps::class.java, emptySet(), "gps")

  private val nullableCityAdapter: JsonAdapter<UmbrellaPlace.City?> =
      moshi.adapter<UmbrellaPlace.City?>(UmbrellaPlace.City::class.java, emptySet(), "city")

  override fun fromJson(reader: JsonReader): UmbrellaPlace.Station {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: UmbrellaGps? = null
    var city: UmbrellaPlace.City? = null
    // Set when an explicit null was already reported, so it is not reported as missing too.
    var idSet: Boolean = false
    var legacyIdSet: Boolean = false
    var nameSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Example: {"id": null, "name": "A"} collects two messages, an unexpected null for id
            // and a missing property for legacyId. id is not also reported as missing, because
            // idSet is now true.
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idSet = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
            legacyIdSet = true
          } else {
            legacyId = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameSet = true
          } else {
            name = value
          }
        }
        3 -> {
          // The gps and city values are stored as read, including null, and stay null when their
          // keys are absent.
          gps = nullableUmbrellaGpsAdapter.fromJson(reader)
        }
        4 -> {
          city = nullableCityAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, so the next hasNext call sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, once every key has been seen. If a key repeats, its last
    // non-null value is kept, but any null occurrence has already added an error.
    if (!idSet && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!legacyIdSet && legacyId == null) {
      errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }
    if (!nameSet && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    // Because errors is a set, identical messages appear only once. The messages are joined with
    // newlines into one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This point is reached only when no errors were collected, which requires id, legacyId and
    // name to each have been given a non-null value.
    return UmbrellaPlace.Station(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        city = city
    )
  }

  /**
   * A null station is rejected here, so writing nullable values requires wrapping this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UmbrellaPlace.Station?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("legacyId")
    stringAdapter.toJson(writer, value.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("gps")
    nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
    writer.name("city")
    nullableCityAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UmbrellaPlace.Station").append(')') }
}
