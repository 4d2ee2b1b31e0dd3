/*
 * Serializes RecentSearchCreationOnewayOnePerCityResponse as the single-key object
 * {"createRecentSearchOnewayOnePerCity": ...} and parses it back. Only the outer braces and the
 * key are handled here, while the nested value goes to Moshi's adapter for
 * RecentSearchCreationResult. When reading, an absent key leaves the field null and any other key
 * is skipped.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RecentSearchCreationOnewayOnePerCityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentSearchCreationOnewayOnePerCityResponse>() {
  /**
   * The key must match exactly, including case, for selectName to return 0. Any other spelling
   * falls to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchOnewayOnePerCity")

  private val nullableRecentSearchCreationResultAdapter:
      JsonAdapter<RecentSearchCreationResult?> =
      moshi.adapter(RecentSearchCreationResult::class.java, emptySet(),
      "createRecentSearchOnewayOnePerCity")

  public override fun fromJson(reader: JsonReader): RecentSearchCreationOnewayOnePerCityResponse {
    val localExceptions = emptySet<JsonDataException>()
    var createRecentSearchOnewayOnePerCity: RecentSearchCreationResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Whatever the delegate returns is stored as is, including null when the nested adapter
          // yields null.
          createRecentSearchOnewayOnePerCity =
              nullableRecentSearchCreationResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This call must follow the loop so that the closing brace is consumed and the reader is left
    // after this object.
    reader.endObject()
    if (localExceptions.isNotEmpty()) {
      throw JsonDataException(localExceptions.joinToString("\n"))
    }
    return RecentSearchCreationOnewayOnePerCityResponse(
      createRecentSearchOnewayOnePerCity = createRecentSearchOnewayOnePerCity
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: RecentSearchCreationOnewayOnePerCityResponse?) {
    // A null value fails instead of being written as JSON null, and nullSafe() is the way to allow
    // it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createRecentSearchOnewayOnePerCity")
    // This emits the nested object after the name written just above. A null result is written or
    // dropped according to the writer's serializeNulls setting.
    nullableRecentSearchCreationResultAdapter.toJson(writer,
        value.createRecentSearchOnewayOnePerCity)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(RecentSearchCreationOnewayOnePerCityResponse)"
}
