/*
 * Reads and writes the top-level object with one "nomadExampleTrips" key. The value goes through
 * the adapter that Moshi provides for the sealed result type. As in the other generated adapters,
 * problems are collected and thrown together only after the object has been fully consumed.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NomadExampleTripsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NomadExampleTripsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nomadExampleTrips")

  /**
   * Moshi resolves this delegate once, when the adapter is constructed, and every call reuses it.
   */
  private val nomadExampleTripsResultAdapter: JsonAdapter<NomadExampleTripsResponse.NomadExampleTripsResult> =
      moshi.adapter(NomadExampleTripsResponse.NomadExampleTripsResult::class.java, emptySet(),
      "nomadExampleTrips")

  override fun fromJson(reader: JsonReader): NomadExampleTripsResponse {
    var nomadExampleTrips: NomadExampleTripsResponse.NomadExampleTripsResult? = null
    var exceptions = emptySet<String?>()
    reader.beginObject()
    var nomadExampleTripsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _nomadExampleTrips = nomadExampleTripsResultAdapter.fromJson(reader)
          // A null from the delegate, such as for a JSON null value, is recorded as an error, and
          // the flag stops it being reported again as missing.
          if (_nomadExampleTrips == null) {
            exceptions = exceptions + Util.unexpectedNull("nomadExampleTrips", "nomadExampleTrips",
                reader).message
            nomadExampleTripsSet = true
          } else {
            nomadExampleTrips = _nomadExampleTrips
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, with both name and value, so the reader stays
          // positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves both the field and the flag unset, so only a
    // missing-property message for nomadExampleTrips is thrown.
    if (nomadExampleTrips == null && !nomadExampleTripsSet) {
      exceptions = exceptions + Util.missingProperty("nomadExampleTrips", "nomadExampleTrips",
          reader).message
    }
    if (exceptions.isNotEmpty()) {
      throw JsonDataException(exceptions.joinToString("\n"))
    }
    // The !! cannot fail, because a null value always led to a thrown exception above.
    return NomadExampleTripsResponse(
        nomadExampleTrips = nomadExampleTrips!!
    )
  }

  override fun toJson(writer: JsonWriter, value: NomadExampleTripsResponse?) {
    if (value == null) {
      throw KotlinNullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nomadExampleTrips")
    nomadExampleTripsResultAdapter.toJson(writer, value.nomadExampleTrips)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NomadExampleTripsResponse)"
}
