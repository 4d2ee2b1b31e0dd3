/*
 * Reads and writes Place.Subdivision as a JSON object through Moshi. The three required strings
 * (id, legacyId and name) share one String adapter. The optional gps and country fields use
 * nullable adapters for Gps and DefaultReference obtained from the same Moshi instance. fromJson
 * gathers every null or missing required field into one set and throws a single JsonDataException
 * that lists them all, rather than stopping at the first problem. toJson always writes all five
 * names in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ImplicitNullableNothingType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class Place_SubdivisionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Place.Subdivision>() {
  /**
   * The position of each name here is the number selectName returns, so the order must match the
   * `when` branches in fromJson: 0 is id, 1 is legacyId, 2 is name, 3 is gps and 4 is country. Any
   * other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "legacyId",
      "name",
      "gps",
      "country")

  /**
   * This adapter is shared by id, legacyId and name, so all three are read and written as plain
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "gps")

  private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
      moshi.adapter(DefaultReference::class.java, emptySet(), "country")

  override fun fromJson(reader: JsonReader): Place.Subdivision {
    // All problems are collected and reported together after the object is read
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var legacyId: String? = null
    var name: String? = null
    var gps: Gps? = null
    var country: DefaultReference? = null
    // Fields that were present but null, so they aren't also reported as missing
    var idNull = false
    var legacyIdNull = false
    var nameNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name is read again, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // id
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idNull = true
          } else {
            id = result
          }
        }
        1 -> {
          // legacyId
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
            legacyIdNull = true
          } else {
            legacyId = result
          }
        }
        2 -> {
          // name
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            nameNull = true
          } else {
            name = result
          }
        }
        3 -> {
          // gps
          gps = nullableGpsAdapter.fromJson(reader)
        }
        4 -> {
          // the unboxed parameter type is already nullable, so re-use the unboxed result
          country = nullableDefaultReferenceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field is reported as missing only when it was neither read nor explicitly null.
    // For example, {"id":null,"name":"x"} yields an unexpected-null message for id and a missing
    // message for legacyId, and both are thrown together.
    if (!idNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!legacyIdNull && legacyId == null) {
      errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }
    if (!nameNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    // When this set is empty, each required local was assigned a non-null string, so the `!!`
    // below cannot fail.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Place.Subdivision(
        id = id!!,
        legacyId = legacyId!!,
        name = name!!,
        gps = gps,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value: Place.Subdivision?) {
    // A null value throws instead of writing JSON null. Callers that need null support wrap this
    // adapter with nullSafe().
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
    // The gps and country names are emitted even when their values are null. What gets written for
    // a null value is then left to those adapters and the writer.
    writer.name("gps")
    nullableGpsAdapter.toJson(writer, value.gps)
    writer.name("country")
    nullableDefaultReferenceAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Place.Subdivision").append(')') }
}
