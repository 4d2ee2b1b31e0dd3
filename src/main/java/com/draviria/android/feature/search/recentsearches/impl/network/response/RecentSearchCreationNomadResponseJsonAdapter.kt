/*
 * Maps the JSON object {"createRecentSearchNomad": ...} to RecentSearchCreationNomadResponse and
 * back. The outer object is walked here, and the inner value is delegated in both directions to
 * the adapter Moshi supplies for RecentSearchCreationResult. Absent keys yield a null field, and
 * extra keys are ignored.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RecentSearchCreationNomadResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentSearchCreationNomadResponse>() {
  /**
   * Holds the single expected name; any other name makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchNomad")

  private val nullableRecentSearchCreationResultAdapter:
      JsonAdapter<RecentSearchCreationResult?> =
      moshi.adapter(RecentSearchCreationResult::class.java, emptySet(), "createRecentSearchNomad")

  public override fun fromJson(reader: JsonReader): RecentSearchCreationNomadResponse {
    val localExceptions = emptySet<JsonDataException>()
    var createRecentSearchNomad: RecentSearchCreationResult? = null
    // Throws from the reader when the next token is not an object start, so a bare JSON array here
    // fails instead of producing an empty response.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createRecentSearchNomad = nullableRecentSearchCreationResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (localExceptions.isNotEmpty()) {
      throw JsonDataException(localExceptions.joinToString("\n"))
    }
    return RecentSearchCreationNomadResponse(
      createRecentSearchNomad = createRecentSearchNomad
    )
  }

  public override fun toJson(writer: JsonWriter, value: RecentSearchCreationNomadResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createRecentSearchNomad")
    // The name is always emitted. With Moshi's default writer settings a null result drops the
    // name too, unless serializeNulls is enabled.
    nullableRecentSearchCreationResultAdapter.toJson(writer, value.createRecentSearchNomad)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationNomadResponse)"
}
