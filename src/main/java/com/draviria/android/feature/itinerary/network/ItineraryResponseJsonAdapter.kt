/*
 * Reads and writes ItineraryResponse as a JSON object through Moshi, mapping the keys sectors and
 * throwaway_sectors to the sectors and throwAwaySectors properties. The Moshi instance is used
 * only at construction, to look up a list-of-Sector adapter for each property, and fromJson and
 * toJson then hand every list to those adapters. fromJson accepts keys in any order and skips
 * unknown ones. It throws only after the closing brace, so all problems appear in one exception.
 */
package com.draviria.android.feature.itinerary.network

import com.draviria.android.feature.itinerary.network.ItineraryResponse.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItineraryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItineraryResponse>() {
  /**
   * Indices 0 and 1 are what selectName returns, and they must stay aligned with the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectors", "throwaway_sectors")

  private val sectorListAdapter: JsonAdapter<List<Sector>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(), "sectors")

  private val nullableSectorListAdapter: JsonAdapter<List<Sector>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(), "throwAwaySectors")

  override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse)"

  override fun fromJson(reader: JsonReader): ItineraryResponse {
    var sectors: List<Sector>? = null
    var throwawaySectors: List<Sector>? = null
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Tells an explicit null apart from an absent key, so {"sectors":null} yields only the
    // unexpected-null message and not also a missing-property one.
    var sectorsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = sectorListAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("sectors", "sectors", reader).message
            sectorsWasNull = true
          } else {
            sectors = result
          }
        }
        // Optional: a null or absent key leaves throwAwaySectors null without adding any error.
        1 -> throwawaySectors = nullableSectorListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (sectors == null && !sectorsWasNull) {
      errors = errors + Util.missingProperty("sectors", "sectors", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ItineraryResponse(
        sectors = sectors!!,
        throwAwaySectors = throwawaySectors)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectors")
    sectorListAdapter.toJson(writer, value.sectors)
    writer.name("throwaway_sectors")
    nullableSectorListAdapter.toJson(writer, value.throwAwaySectors)
    writer.endObject()
  }
}
