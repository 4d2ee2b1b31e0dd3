/*
 * Reads and writes Place.Station JSON objects with seven keys. fromJson loops over the object's
 * keys, stores each in a local through the adapter for its type, skips unknown keys and builds the
 * Station after endObject. toJson writes all seven keys in a fixed order. id, legacyId, name and
 * type are required. gps, code and city are read with no null check, so they may end up null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_StationJsonAdapter(moshi: Moshi) : JsonAdapter<Place.Station>() {
  /**
   * selectName returns the index in this list; "type" is 6, which matches the last numbered when
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "legacyId",
      "name",
      "gps",
      "code",
      "city",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps> = moshi.adapter(Gps::class.java,
      emptySet(), "gps")

  /**
   * This has the same String type as stringAdapter, but its result for code is assigned with no
   * null check, unlike the required strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableCityReferenceAdapter: JsonAdapter<CityReference> =
      moshi.adapter(CityReference::class.java, emptySet(), "city")

  private val typeAdapter: JsonAdapter<Place.Station.Type> =
      moshi.adapter(Place.Station.Type::class.java, emptySet(), "type")

  /**
   * 35 is the exact built length: 21 for the prefix, 13 for Place.Station and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Place.Station").append(')') }

  public override fun fromJson(reader: JsonReader): Place.Station {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var code: String? = null
    var city: CityReference? = null
    var type: Place.Station.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
              "legacyId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          gps = nullableGpsAdapter.fromJson(reader)
        }
        4 -> {
          // Unlike id, legacyId and name, a null code is kept, not rejected.
          code = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          city = nullableCityReferenceAdapter.fromJson(reader)
        }
        6 -> {
          // type is required. A JSON null throws here, and an absent key throws when the Station
          // is built.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if both name and type are missing, the error names name.
    return Place.Station(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gps = gps,
        code = code,
        city = city,
        type = type ?: throw Util.missingProperty("type", "type", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.Station?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("legacyId")
    stringAdapter.toJson(writer, value_.legacyId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gps")
    nullableGpsAdapter.toJson(writer, value_.gps)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("city")
    nullableCityReferenceAdapter.toJson(writer, value_.city)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
