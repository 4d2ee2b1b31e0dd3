/*
 * Converts SearchParamsSimpleOneWay to and from JSON. Reading matches each key against a fixed
 * name table and keeps decoded values in locals. It then reports every null or missing required
 * list in one exception before building the object. Writing always emits all three fields in a
 * fixed order.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchParamsSimpleOneWayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchParamsSimpleOneWay>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is destination, 1 is origin,
   * 2 is departureDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destination", "origin",
      "departureDate")

  /**
   * One list adapter serves both destination and origin, since both are List<Station>.
   */
  private val stationListAdapter: JsonAdapter<List<Station>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Station::class.java), emptySet(),
      "destination")

  private val dateRangeAdapter: JsonAdapter<DateRange> =
      moshi.adapter(DateRange::class.java, emptySet(), "departureDate")

  override fun fromJson(reader: JsonReader): SearchParamsSimpleOneWay {
    // Errors are collected and reported together after the whole object was read
    var errors: Set<String?> = emptySet()
    var destination: List<Station>? = null
    var origin: List<Station>? = null
    var departureDate: DateRange? = null
    // These flags tell an explicit JSON null apart from an absent key, so each field gets exactly
    // one message, either "unexpected null" or "missing".
    var destinationSetToNull = false
    var originSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stationListAdapter.fromJson(reader)
          if (value == null) {
            // For example, {"destination": null} with no origin key gives two messages, one for
            // the null destination and one for the missing origin, reported together.
            errors = errors + Util.unexpectedNull("destination", "destination", reader).message
            destinationSetToNull = true
          } else {
            destination = value
          }
        }
        1 -> {
          val value = stationListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("origin", "origin", reader).message
            originSetToNull = true
          } else {
            origin = value
          }
        }
        2 -> {
          // A null or absent departureDate is accepted and stays null.
          departureDate = dateRangeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields do not fail decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reports missing when the key never appeared, since an explicit null was already
    // recorded.
    if (!destinationSetToNull && destination == null) {
      errors = errors + Util.missingProperty("destination", "destination", reader).message
    }
    if (origin == null && !originSetToNull) {
      errors = errors + Util.missingProperty("origin", "origin", reader).message
    }
    // Any collected error aborts decoding with one JsonDataException whose message lists them line
    // by line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means both lists were set, because every null or absent one added an
    // error above.
    return SearchParamsSimpleOneWay(
        destination = destination!!,
        origin = origin!!,
        departureDate = departureDate
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchParamsSimpleOneWay?) {
    // Rejects null; callers that must write nullable values wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destination")
    stationListAdapter.toJson(writer, value.destination)
    writer.name("origin")
    stationListAdapter.toJson(writer, value.origin)
    writer.name("departureDate")
    dateRangeAdapter.toJson(writer, value.departureDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SearchParamsSimpleOneWay)"
}
