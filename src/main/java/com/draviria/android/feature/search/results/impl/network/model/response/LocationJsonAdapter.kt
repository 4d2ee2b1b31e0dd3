/*
 * Converts a Location to and from a JSON object whose string fields id, legacyId and name are all
 * required. fromJson walks the object key by key, matching names through options and reading each
 * value with the one shared string adapter. toJson writes the same three keys back in a fixed
 * order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 is legacyId and 2 is
   * name, while selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Location {
    // All problems are collected and reported together after the object is read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var id1: String? = null
    var name: String? = null
    // These flags mark a key that was present but null, so that field gets only the unexpectedNull
    // message and not also a missingProperty one below.
    var id_null: Boolean = false
    var id1_null: Boolean = false
    var name_null: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, but {"id":"a","id":null} still sets
          // id_null and fails.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only for keys never seen at all: {"id":"a","name":"b"} adds one message, for
    // legacyId.
    if (!id_null && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!id1_null && id1 == null) {
      errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
    }
    if (!name_null && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! casts cannot fail here, because every field still null added a message above and a
    // non-empty set threw.
    var result: Location = Location(
      id = id!!,
      legacyId = id1!!,
      name = name!!)
    return result
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // A null Location is refused rather than written as JSON null.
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
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }
}
