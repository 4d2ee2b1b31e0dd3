/*
 * Converts Place.City.CityStation between JSON and the model. id, legacyId and name must be
 * non-null strings, while gps, code and type may be absent or null. Reading collects every
 * required-field error before throwing once, and any unknown key is skipped together with its
 * whole value, nested or not. Writing emits all six keys in a fixed order and refuses a null
 * station.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class Place_City_CityStationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Place.City.CityStation>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "legacyId", "name", "gps", "code", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter<Gps?>(Gps::class.java,
      emptySet(), "gps")

  /**
   * code has its own nullable String adapter, so a JSON null just yields null, unlike the required
   * string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  /**
   * type is decoded by whatever adapter Moshi holds for StationType; how unknown values are
   * handled is up to that adapter.
   */
  private val nullableStationTypeAdapter: JsonAdapter<StationType?> =
      moshi.adapter<StationType?>(StationType::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): Place.City.CityStation {
    var mutable_errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var code: String? = null
    var type: StationType? = null
    // Set only when a required key arrives as a JSON null, so the missing check after the loop
    // does not report that field twice.
    var id_Notnull_Set: Boolean = false
    var legacyId_Notnull_Set: Boolean = false
    var name_Notnull_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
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
        4 -> code = nullableStringAdapter.fromJson(reader)
        // Absent optional keys keep their initial null, so a station with no type or code is still
        // valid.
        5 -> type = nullableStationTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Trace: {"id":"a","name":null} ends with id set, name flagged and legacyId never seen, so the
    // errors are one unexpected-null message for name and one missing message for legacyId.
    if (!id_Notnull_Set && id == null) {
        mutable_errors = mutable_errors + Util.missingProperty("id", "id", reader).message
    }

    if (!legacyId_Notnull_Set && legacyId == null) {
        mutable_errors = mutable_errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }

    if (!name_Notnull_Set && name == null) {
        mutable_errors = mutable_errors + Util.missingProperty("name", "name", reader).message
    }

    if (mutable_errors.isNotEmpty()) {
      throw JsonDataException(mutable_errors.joinToString(separator="\n"))
    }

    return Place.City.CityStation(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        code = code,
        type = type
    )
  }

  /**
   * The value itself must be non-null; wrapping the adapter with nullSafe() makes it write a JSON
   * null for a null station instead of throwing.
   */
  public override fun toJson(writer: JsonWriter, value_: Place.City.CityStation?) {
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
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("type")
    nullableStationTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Place.City.CityStation)"
}
