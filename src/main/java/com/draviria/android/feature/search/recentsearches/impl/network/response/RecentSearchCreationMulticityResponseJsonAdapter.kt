/*
 * Reads and writes the one-key wrapper object {"createRecentSearchMulticity": ...} for
 * RecentSearchCreationMulticityResponse. This class walks only the outer object. The nested value
 * is handed whole to Moshi's adapter for RecentSearchCreationResult. A missing key leaves the
 * field null, and unknown keys are skipped rather than failing.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RecentSearchCreationMulticityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentSearchCreationMulticityResponse>() {
  /**
   * selectName returns 0 only for this exact name and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchMulticity")

  private val nullableRecentSearchCreationResultAdapter:
      JsonAdapter<RecentSearchCreationResult?> =
      moshi.adapter(RecentSearchCreationResult::class.java, emptySet(),
      "createRecentSearchMulticity")

  public override fun fromJson(reader: JsonReader): RecentSearchCreationMulticityResponse {
    val localExceptions = emptySet<JsonDataException>()
    var createRecentSearchMulticity: RecentSearchCreationResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createRecentSearchMulticity = nullableRecentSearchCreationResultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader carries on after this object.
    reader.endObject()
    if (localExceptions.isNotEmpty()) {
      throw JsonDataException(localExceptions.joinToString("\n"))
    }
    return RecentSearchCreationMulticityResponse(
      createRecentSearchMulticity = createRecentSearchMulticity
    )
  }

  public override fun toJson(writer: JsonWriter, value: RecentSearchCreationMulticityResponse?) {
    // A null response is rejected instead of being written as JSON null. Callers that need null
    // output wrap the adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createRecentSearchMulticity")
    nullableRecentSearchCreationResultAdapter.toJson(writer, value.createRecentSearchMulticity)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationMulticityResponse)"
}
