/*
 * Converts Country to and from JSON, matching the five keys by their position in options and
 * skipping any others. fromJson fills local variables key by key, with a repeated key overwriting
 * its earlier value, and builds the Country only after the object is closed; toJson writes the
 * five keys in a fixed order. The id key is the only one checked for null: a JSON null there is
 * recorded and raised as a JsonDataException after the whole object is read, while an absent id
 * falls back to an empty string.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "slug",
      "callingCode")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One shared adapter serves all four nullable string keys, even though only the name key is
   * passed when it is looked up.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): Country? {
    // Unexpected nulls are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var slug: String? = null
    var callingCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val idValue = idAdapter.fromJson(reader)
          if (idValue == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = idValue
          }
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        3 -> slug = nullableStringAdapter.fromJson(reader)
        4 -> callingCode = nullableStringAdapter.fromJson(reader)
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
    // Example: {"name":"Peru","extra":1} yields Country(id = "", name = "Peru") with code, slug
    // and callingCode null and extra skipped.
    return Country(
      id = id ?: "",
      name = name,
      code = code,
      slug = slug,
      callingCode = callingCode
    )
  }

  /**
   * The value must be non-null, so callers holding a nullable Country wrap this adapter in
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: Country?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("callingCode")
    nullableStringAdapter.toJson(writer, value.callingCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("Country").append(')') }
}
