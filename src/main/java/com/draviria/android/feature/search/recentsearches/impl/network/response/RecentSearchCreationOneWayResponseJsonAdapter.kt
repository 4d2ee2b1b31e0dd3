/*
 * Decodes and encodes {"createRecentSearchOneWay": ...} as RecentSearchCreationOneWayResponse. The
 * loop reads names until the object ends and keeps only the one known key, which is parsed by
 * Moshi's RecentSearchCreationResult adapter. An empty object {} yields a response whose field is
 * null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RecentSearchCreationOneWayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentSearchCreationOneWayResponse>() {
  /**
   * selectName gives index 0 for this name, which is the one branch that stores a value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchOneWay")

  private val nullableRecentSearchCreationResultAdapter:
      JsonAdapter<RecentSearchCreationResult?> =
      moshi.adapter(RecentSearchCreationResult::class.java, emptySet(), "createRecentSearchOneWay")

  public override fun fromJson(reader: JsonReader): RecentSearchCreationOneWayResponse {
    val localExceptions = emptySet<JsonDataException>()
    var createRecentSearchOneWay: RecentSearchCreationResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the last value read replaces the earlier one.
          createRecentSearchOneWay = nullableRecentSearchCreationResultAdapter.fromJson(reader)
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
    return RecentSearchCreationOneWayResponse(
      createRecentSearchOneWay = createRecentSearchOneWay
    )
  }

  public override fun toJson(writer: JsonWriter, value: RecentSearchCreationOneWayResponse?) {
    // A null value throws here, because this adapter writes only a non-null wrapper object.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createRecentSearchOneWay")
    // Writing the inner value goes through the same adapter used for reading, so both directions
    // share one format.
    nullableRecentSearchCreationResultAdapter.toJson(writer, value.createRecentSearchOneWay)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationOneWayResponse)"
}
