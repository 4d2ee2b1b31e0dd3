/*
 * Converts between NomadExampleTrip values and JSON objects with "continent", "cities" and "days"
 * keys. Each value is read and written through a delegate adapter that the Moshi instance supplies
 * at construction. fromJson reads the whole object first and collects a message for every null or
 * absent key. It then throws one JsonDataException that joins those messages. toJson writes the
 * three keys in a fixed order and rejects a null value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NomadExampleTripJsonAdapter(moshi: Moshi) : JsonAdapter<NomadExampleTrip>() {
  /**
   * selectName returns the index of a name in this list, so 0, 1 and 2 match the when branches
   * below; any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("continent", "cities", "days")

  private val continentAdapter: JsonAdapter<Place.Continent> =
      moshi.adapter(Place.Continent::class.java, emptySet(), "continent")

  private val citiesAdapter: JsonAdapter<List<Place.City>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Place.City::class.java),
      emptySet(), "cities")

  private val daysAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "days")

  override fun fromJson(reader: JsonReader): NomadExampleTrip {
    var continent: Place.Continent? = null
    var cities: List<Place.City>? = null
    var days: List<Int>? = null
    // Messages are collected in a set instead of thrown at once, so one bad object reports every
    // faulty field together.
    var exceptions = emptySet<String?>()
    reader.beginObject()
    // The *Set flags mark a key that was present but null, so the missing-property checks below do
    // not add a second message for the same field.
    var continentSet = false
    var citiesSet = false
    var daysSet = false
    // If a key repeats, a later non-null value replaces the earlier one, but a later null still
    // records an error even when a valid value was already kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _continent = continentAdapter.fromJson(reader)
          if (_continent == null) {
            exceptions = exceptions + Util.unexpectedNull("continent", "continent", reader).message
            continentSet = true
          } else {
            continent = _continent
          }
        }
        1 -> {
          val _cities = citiesAdapter.fromJson(reader)
          if (_cities == null) {
            exceptions = exceptions + Util.unexpectedNull("cities", "cities", reader).message
            citiesSet = true
          } else {
            cities = _cities
          }
        }
        2 -> {
          val _days = daysAdapter.fromJson(reader)
          if (_days == null) {
            exceptions = exceptions + Util.unexpectedNull("days", "days", reader).message
            daysSet = true
          } else {
            days = _days
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"continent":null,"days":[1]} gives an unexpected-null message for continent and a
    // missing-property message for cities, joined by a newline.
    if (!continentSet && continent == null) {
      exceptions = exceptions + Util.missingProperty("continent", "continent", reader).message
    }
    if (!citiesSet && cities == null) {
      exceptions = exceptions + Util.missingProperty("cities", "cities", reader).message
    }
    if (!daysSet && days == null) {
      exceptions = exceptions + Util.missingProperty("days", "days", reader).message
    }
    if (exceptions.isNotEmpty()) {
      throw JsonDataException(exceptions.joinToString("\n"))
    }
    // The !! assertions hold because a null field has already added a message, and any message
    // makes fromJson throw above.
    return NomadExampleTrip(
        continent = continent!!,
        cities = cities!!,
        days = days!!
    )
  }

  /**
   * Nullable output needs this adapter wrapped with nullSafe(), which handles null before this
   * method is reached.
   */
  override fun toJson(writer: JsonWriter, value: NomadExampleTrip?) {
    if (value == null) {
      throw KotlinNullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("continent")
    continentAdapter.toJson(writer, value.continent)
    writer.name("cities")
    citiesAdapter.toJson(writer, value.cities)
    writer.name("days")
    daysAdapter.toJson(writer, value.days)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NomadExampleTrip)"
}
