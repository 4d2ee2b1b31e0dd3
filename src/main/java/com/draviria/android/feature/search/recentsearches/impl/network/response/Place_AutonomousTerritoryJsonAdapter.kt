/*
 * Reads and writes Place.AutonomousTerritory as a JSON object whose id, legacyId and name must be
 * non-null strings, while gps and country may be null. While reading, each problem is collected,
 * not thrown at once, so one exception can report every bad or missing required field together. A
 * field given as JSON null is reported as an unexpected null, and a field left out is reported as
 * missing, but never both. Writing emits all five names in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Place_AutonomousTerritoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Place.AutonomousTerritory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
      "country")

  /**
   * Non-null String adapter shared by the three required fields; a JSON null comes back as null,
   * and fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "country")

  public override fun fromJson(reader: JsonReader): Place.AutonomousTerritory {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var country: DefaultReference? = null
    // These flags record an explicit JSON null, so the missing-property checks after the loop skip
    // fields already reported as unexpected nulls.
    var idSetToNull = false
    var legacyIdSetToNull = false
    var nameSetToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // An explicit null is recorded as an error, and reading goes on instead of stopping at
          // the first bad field.
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idSetToNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
            legacyIdSetToNull = true
          } else {
            legacyId = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameSetToNull = true
          } else {
            name = value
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
    // Runs only after the whole object is read, so a required field counts as missing only if its
    // name never appeared. For example, {"id":null} gives an unexpected-null error for id and
    // missing-property errors for legacyId and name.
    if (!idSetToNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!legacyIdSetToNull && legacyId == null) {
      errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }
    if (!nameSetToNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    // All collected messages go into one exception, one per line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail at this point, because any null required field has already
    // produced an error and caused the throw above.
    return Place.AutonomousTerritory(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        country = country
    )
  }

  /**
   * A null territory throws instead of being written; nullSafe() is needed to write nulls. The
   * required strings are always non-null here, so only gps and country can reach the writer as
   * nulls.
   */
  public override fun toJson(writer: JsonWriter, value: Place.AutonomousTerritory?) {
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
    nullableGpsAdapter.toJson(writer, value.gps)
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Place.AutonomousTerritory").append(')') }
}
