/*
 * Maps Place.City to and from a JSON object with eight keys: the required strings id, legacyId and
 * name, plus the optional gps, stations, country, subdivision and autonomousTerritory. Each key
 * read is routed by its index in options to a delegate adapter, and unknown keys are skipped.
 * Problems with required fields are gathered in a set and thrown together as one
 * JsonDataException, so no partial City is built. toJson writes the keys in the same order as
 * options.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class Place_CityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Place.City>() {
  /**
   * Each name's position here is the number matched in fromJson's when; reordering this list
   * without changing those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "legacyId", "name", "gps", "stations", "country", "subdivision",
      "autonomousTerritory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter<Gps?>(Gps::class.java,
      emptySet(), "gps")

  private val nullableStationConnectionAdapter: JsonAdapter<Place.City.StationConnection?> =
      moshi.adapter<Place.City.StationConnection?>(Place.City.StationConnection::class.java,
      emptySet(), "stations")

  /**
   * One adapter is shared by country, subdivision and autonomousTerritory, since all three hold a
   * DefaultReference.
   */
  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter<DefaultReference?>(DefaultReference::class.java, emptySet(), "country")

  public override fun fromJson(reader: JsonReader): Place.City {
    // A set rather than a list, so identical messages collapse into one; the entries are String?
    // because an exception message is nullable.
    var mutable_errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var stations: Place.City.StationConnection? = null
    var country: DefaultReference? = null
    var subdivision: DefaultReference? = null
    var autonomousTerritory: DefaultReference? = null
    var id_Notnull_Set: Boolean = false
    var legacyId_Notnull_Set: Boolean = false
    var name_Notnull_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A present key with a JSON null records an error but does not stop the loop. If the
          // same key appears again with a string, the value is replaced, yet the recorded error
          // stays and the parse still fails.
          if (id == null) {
            mutable_errors = mutable_errors + Util.unexpectedNull("id", "id", reader).message
            id_Notnull_Set = true
          }
        }
        1 -> {
          legacyId = stringAdapter.fromJson(reader)
          if (legacyId == null) {
            mutable_errors = mutable_errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
            legacyId_Notnull_Set = true
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            mutable_errors = mutable_errors + Util.unexpectedNull("name", "name", reader).message
            name_Notnull_Set = true
          }
        }
        3 -> gps = nullableGpsAdapter.fromJson(reader)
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

    if (!id_Notnull_Set && id == null) {
        mutable_errors = mutable_errors + Util.missingProperty("id", "id", reader).message
    }

    if (!legacyId_Notnull_Set && legacyId == null) {
        mutable_errors = mutable_errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }

    if (!name_Notnull_Set && name == null) {
        mutable_errors = mutable_errors + Util.missingProperty("name", "name", reader).message
    }

    // Example: an object holding only name and gps ends with two missing messages, for id and
    // legacyId, joined by a newline into one exception.
    if (mutable_errors.isNotEmpty()) {
      throw JsonDataException(mutable_errors.joinToString(separator="\n"))
    }

    return Place.City(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        stations = stations,
        country = country,
        subdivision = subdivision,
        autonomousTerritory = autonomousTerritory
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.City?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
    writer.name("autonomousTerritory")
    nullableDefaultReferenceAdapter.toJson(writer, value_.autonomousTerritory)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Place.City)"
}
