/*
 * Converts LocationHashtag to and from a JSON object with three nullable string fields. fromJson
 * matches names against a fixed option list, decodes each value with one shared String adapter and
 * skips unknown names. It then builds the object from whatever was read, and toJson writes all
 * three keys back in the same order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationHashtagJsonAdapter(moshi: Moshi) : JsonAdapter<LocationHashtag>() {
  private val options: Options = Options.of("id", "slug", "label")

  /**
   * One adapter decodes all three fields, even though the name passed is "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "id")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LocationHashtag {
    val errors: Set<String> = emptySet()
    var id: String? = null
    var slug: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index from selectName follows the order in options, so "label" yields 2; on a repeated
      // key the last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> slug = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A missing key and an explicit null both give null here because the constructor has no
    // defaults.
    return LocationHashtag(
        id = id,
        slug = slug,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value: LocationHashtag?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, so {"id":null,"slug":null,"label":null} is
    // the output for an empty hashtag.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LocationHashtag)"
}
