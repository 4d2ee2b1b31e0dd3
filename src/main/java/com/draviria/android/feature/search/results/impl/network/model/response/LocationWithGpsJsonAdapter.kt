/*
 * Converts LocationWithGps to and from JSON with the same rules as the Location adapter for id,
 * legacyId and name, which must be present and non-null, and adds an optional gps. Reading loops
 * over the keys, storing each value or collecting an error message, then checks for absent keys
 * and throws once with all messages. Writing emits the four keys in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LocationWithGpsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationWithGps>() {
  /**
   * Positions 0 to 3 are the branch numbers in fromJson, so reordering names here requires
   * reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId",
      "name", "gps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This adapter accepts JSON null, so gps has no null flag and raises no error.
   */
  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java,
      emptySet(), "gps")

  override fun fromJson(reader: JsonReader): LocationWithGps {
    // All problems are collected and reported together after the object is read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var id1: String? = null
    var name: String? = null
    var gps: Gps? = null
    // Set when a key appears with a null value, which keeps the absent-key checks below from
    // adding a second message for the same field.
    var id_null: Boolean = false
    var id1_null: Boolean = false
    var name_null: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val id_ = stringAdapter.fromJson(reader)
          if (id_ == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            id_null = true
          } else {
            id = id_
          }
        }
        1 -> {
          val id1_ = stringAdapter.fromJson(reader)
          if (id1_ == null) {
            errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
            id1_null = true
          } else {
            id1 = id1_
          }
        }
        2 -> {
          val name_ = stringAdapter.fromJson(reader)
          if (name_ == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            name_null = true
          } else {
            name = name_
          }
        }
        // A missing or null gps leaves the field null with no error, and a repeated key keeps the
        // last value.
        3 -> gps = nullableGpsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!id_null && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!id1_null && id1 == null) {
      errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }
    if (!name_null && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    // For example {"id":null,"name":"x"} arrives here with two messages, an unexpected null for id
    // and a missing legacyId, joined by a newline.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    var result: LocationWithGps = LocationWithGps(
      id = id!!,
      legacyId = id1!!,
      name = name!!,
      gps = gps)
    return result
  }

  override fun toJson(writer: JsonWriter, value: LocationWithGps?) {
    // Null is refused here, so writing a nullable value needs this adapter wrapped in nullSafe.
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
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LocationWithGps").append(')') }
}
