/*
 * Reads and writes Place.AutonomousTerritory as a JSON object with the keys id, legacyId, name,
 * gps and country. fromJson accepts the keys in any order and checks the three required strings.
 * It gathers every problem into one set and throws a single JsonDataException listing them all, so
 * a caller sees every fault at once. gps and country are optional and stay null when absent, and
 * toJson writes the five keys in a fixed order and needs a non-null value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class Place_AutonomousTerritoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Place.AutonomousTerritory>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "legacyId", "name", "gps", "country")

  /**
   * One String adapter serves id, legacyId and name; it can still return null for a JSON null,
   * which fromJson checks after each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter<Gps?>(Gps::class.java,
      emptySet(), "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter<DefaultReference?>(DefaultReference::class.java, emptySet(), "country")

  public override fun fromJson(reader: JsonReader): Place.AutonomousTerritory {
    var mutable_errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var country: DefaultReference? = null
    // These flags record that a required key was present but null, so the missing-key checks after
    // the loop do not add a second message for the same field.
    var id_Notnull_Set: Boolean = false
    var legacyId_Notnull_Set: Boolean = false
    var name_Notnull_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            // Only the message of Util.unexpectedNull's exception is kept, so parsing can go on
            // and collect more errors. Example: {"id":null} gives this null message for id and no
            // missing message for it, while legacyId and name each add a missing message, three
            // lines in all.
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
        4 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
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

    if (mutable_errors.isNotEmpty()) {
      throw JsonDataException(mutable_errors.joinToString(separator="\n"))
    }

    // These assertions cannot fail, because every way a required value can stay null has added an
    // error and thrown above.
    return Place.AutonomousTerritory(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.AutonomousTerritory?) {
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
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Place.AutonomousTerritory)"
}
