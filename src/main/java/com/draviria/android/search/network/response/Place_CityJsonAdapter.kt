/*
 * Converts Place.City to and from a JSON object with eight keys: three required strings (id,
 * legacyId, name) and five nullable nested values. fromJson reads the keys in any order into
 * nullable locals, skips unknown keys such as the "__typename" label left by PlaceJsonAdapter, and
 * builds the City only after the object closes, checking the required strings at that point.
 * toJson writes the keys in one fixed order. One DefaultReference adapter handles country,
 * subdivision and autonomousTerritory alike.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_CityJsonAdapter(moshi: Moshi) : JsonAdapter<Place.City>() {
  /**
   * Indices 0 to 7 match the when branches in fromJson; for example "subdivision" is index 6, so
   * inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps", "stations", "country",
      "subdivision", "autonomousTerritory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "gps")

  /**
   * stations is decoded as a nested Place.City.StationConnection value, not as a list of Place
   * objects.
   */
  private val nullableStationConnectionAdapter: JsonAdapter<Place.City.StationConnection?> =
      moshi.adapter(Place.City.StationConnection::class.java, emptySet(), "stations")

  /**
   * Shared by country, subdivision and autonomousTerritory, since all three fields have the
   * DefaultReference type.
   */
  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "country")

  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("Place.City").append(')') }

  public override fun fromJson(reader: JsonReader): Place.City {
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var stations: Place.City.StationConnection? = null
    var country: DefaultReference? = null
    var subdivision: DefaultReference? = null
    var autonomousTerritory: DefaultReference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three string keys reject an explicit JSON null here; when a key is missing, the
        // error comes at construction instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> legacyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
            "legacyId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> gps = nullableGpsAdapter.fromJson(reader)
        // A null or absent stations value leaves the field null, as with gps and the three
        // references.
        4 -> stations = nullableStationConnectionAdapter.fromJson(reader)
        5 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
        6 -> subdivision = nullableDefaultReferenceAdapter.fromJson(reader)
        7 -> autonomousTerritory = nullableDefaultReferenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id, legacyId or name throws missingProperty naming that key; a key that appears
    // twice keeps its last value.
    return Place.City(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        gps = gps,
        stations = stations,
        country = country,
        subdivision = subdivision,
        autonomousTerritory = autonomousTerritory
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.City?): Unit {
    if (value_ == null) {
      // Null cannot be written as an object here; callers who need that wrap this adapter in
      // nullSafe.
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
    writer.name("stations")
    nullableStationConnectionAdapter.toJson(writer, value_.stations)
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value_.country)
    writer.name("subdivision")
    nullableDefaultReferenceAdapter.toJson(writer, value_.subdivision)
    // autonomousTerritory comes last, matching its place in the options list, though that order
    // does not matter to fromJson.
    writer.name("autonomousTerritory")
    nullableDefaultReferenceAdapter.toJson(writer, value_.autonomousTerritory)
    writer.endObject()
  }
}
