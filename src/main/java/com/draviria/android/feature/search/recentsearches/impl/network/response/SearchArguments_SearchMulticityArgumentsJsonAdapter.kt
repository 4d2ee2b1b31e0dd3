/*
 * Reads and writes SearchMulticityArguments as a JSON object with passengers, cabinClass and
 * itinerary keys, where the itinerary is a list of legs. Each key is delegated to a nested adapter
 * taken from Moshi at construction. fromJson gathers values into nullable locals by matching names
 * against the options table, then builds the data class. toJson writes the three names in a fixed
 * order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.feature.search.recentsearches.impl.network.response.SearchArguments.SearchMulticityArguments
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class SearchArguments_SearchMulticityArgumentsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchMulticityArguments>() {
  /**
   * selectName returns the position in this list (passengers 0, cabinClass 1, itinerary 2), and
   * the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passengers", "cabinClass",
      "itinerary")

  private val passengersAdapter: JsonAdapter<PassengersArguments?> =
      moshi.adapter<PassengersArguments?>(PassengersArguments::class.java, emptySet(), "passengers")

  private val cabinClassAdapter: JsonAdapter<CabinClassArguments?> =
      moshi.adapter<CabinClassArguments?>(CabinClassArguments::class.java, emptySet(), "cabinClass")

  /**
   * The list type is built with Types.newParameterizedType because List::class.java alone carries
   * no element type, and Moshi needs it to choose the adapter for each leg.
   */
  private val itineraryAdapter: JsonAdapter<List<ItineraryMulticityArguments>?> =
      moshi.adapter<List<ItineraryMulticityArguments>?>(Types.newParameterizedType(List::class.java,
      ItineraryMulticityArguments::class.java), emptySet(), "itinerary")

  override fun fromJson(reader: JsonReader): SearchMulticityArguments? {
    val errors = emptySet<String>()
    var passengers: PassengersArguments? = null
    var cabinClass: CabinClassArguments? = null
    var itinerary: List<ItineraryMulticityArguments>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as {"passengers":{},"extra":1}, extra is skipped and cabinClass and
      // itinerary stay null. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> passengers = passengersAdapter.fromJson(reader)
        1 -> cabinClass = cabinClassAdapter.fromJson(reader)
        2 -> itinerary = itineraryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over the whole value, even a nested array, before the next name is
          // read.
          reader.skipValue()
        }
      }
    }
    // This is reached only once hasNext is false, so the reader is at the closing brace.
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SearchMulticityArguments(
        passengers = passengers,
        cabinClass = cabinClass,
        itinerary = itinerary,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SearchMulticityArguments?) {
    // A null argument is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written even when their values are null; the nested adapters and the
    // writer decide how a null appears.
    writer.beginObject()
    writer.name("passengers")
    passengersAdapter.toJson(writer, value.passengers)
    writer.name("cabinClass")
    cabinClassAdapter.toJson(writer, value.cabinClass)
    writer.name("itinerary")
    itineraryAdapter.toJson(writer, value.itinerary)
    writer.endObject()
  }

  /**
   * 57 is only an initial capacity; the builder grows to fit the longer text it appends.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SearchArguments.SearchMulticityArguments")
          .append(')')
    }
}
