/*
 * Decodes and encodes the NomadExampleTrips variant, an object whose required key "trips" holds an
 * array. The array is decoded through a List adapter that Moshi provides for NomadExampleTrip. A
 * null or absent "trips" key is collected as a message and thrown as JsonDataException after the
 * object is consumed, and other keys are skipped.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class
NomadExampleTripsResponse_NomadExampleTripsResult_NomadExampleTripsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trips")

  private val tripsAdapter: JsonAdapter<List<NomadExampleTrip>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NomadExampleTrip::class.java), emptySet(), "trips")

  override fun fromJson(reader: JsonReader): Any? {
    var trips: List<NomadExampleTrip>? = null
    // Messages are collected rather than thrown at once, matching the other generated adapters in
    // this package.
    var exceptions = emptySet<String?>()
    reader.beginObject()
    var tripsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _trips = tripsAdapter.fromJson(reader)
          if (_trips == null) {
            // tripsSet marks a key that was present but null, so the check below does not also
            // report it as missing.
            exceptions = exceptions + Util.unexpectedNull("trips", "trips", reader).message
            tripsSet = true
          } else {
            trips = _trips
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
    // Example: {"other":1} skips the unknown key, leaves trips null with tripsSet false, and
    // throws a missing-property message for "trips".
    if (trips == null && !tripsSet) {
      exceptions = exceptions + Util.missingProperty("trips", "trips", reader).message
    }
    if (exceptions.isNotEmpty()) {
      throw JsonDataException(exceptions.joinToString("\n"))
    }
    // The !! holds because a null trips value always led to a thrown exception above.
    return NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips(
        trips = trips!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw KotlinNullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The parameter is typed Any, so any other type fails this cast with ClassCastException.
    val nomadExampleTrips = value as NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips
    writer.beginObject()
    writer.name("trips")
    tripsAdapter.toJson(writer, nomadExampleTrips.trips)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips)"
}
