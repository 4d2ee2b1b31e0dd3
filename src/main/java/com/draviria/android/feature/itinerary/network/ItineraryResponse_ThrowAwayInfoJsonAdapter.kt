/*
 * Reads and writes ItineraryResponse.ThrowAwayInfo as a JSON object with one required key,
 * "badges". The list is handled by an adapter for List of ItineraryResponse.Badge, obtained from
 * the Moshi instance. Reading collects every problem into a set of messages. Only after the object
 * is closed does it throw one JsonDataException, with the messages joined by newlines. Writing
 * refuses a null value and emits the single key.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "DEPRECATION")
public class ItineraryResponse_ThrowAwayInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<ItineraryResponse.ThrowAwayInfo>() {
  /**
   * selectName returns index 0 for "badges" and -1 for any other key, which is then skipped along
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badges")

  private val badgesAdapter: JsonAdapter<List<ItineraryResponse.Badge>> =
      moshi.adapter<List<ItineraryResponse.Badge>>(Types.newParameterizedType(List::class.java,
      ItineraryResponse.Badge::class.java), emptySet(), "badges")

  override fun fromJson(reader: JsonReader): ItineraryResponse.ThrowAwayInfo {
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var badges: List<ItineraryResponse.Badge>? = null
    // Set to true when the JSON holds an explicit null. It stays null when the key is absent. This
    // keeps the check after the loop from adding a second, missing-property message for the same
    // key.
    var badges_unexpectedNull: Boolean? = null
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        0 -> {
          val badges_unexpectedNull_ = badgesAdapter.fromJson(reader)
          if (badges_unexpectedNull_ == null) {
            errors = errors + Util.unexpectedNull("badges", "badges", reader).message!!
            badges_unexpectedNull = true
            continue
          }
          badges = badges_unexpectedNull_
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} yields one missing-property message, {"badges":null} yields one unexpected-null
    // message, and both end in the throw below.
    if (badges == null && badges_unexpectedNull != true) {
      errors = errors + Util.missingProperty("badges", "badges", reader).message!!
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertion holds because every path that leaves badges null has already thrown
    // above.
    return ItineraryResponse.ThrowAwayInfo(
        badges = badges!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItineraryResponse.ThrowAwayInfo?): Unit {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    
    writer.beginObject()
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.ThrowAwayInfo").append(')')
    }
}
