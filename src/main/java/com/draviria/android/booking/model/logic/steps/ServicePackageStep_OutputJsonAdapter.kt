/*
 * Moshi adapter that maps ServicePackageStep.Output to a JSON object with checkFlights and
 * passengers keys, delegating each value to an adapter taken from the supplied Moshi. Reading
 * accepts the keys in any order and skips unknown ones. It throws if either key is missing or
 * holds null. Writing always emits both keys in a fixed order and throws on a null Output.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServicePackageStep_OutputJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePackageStep.Output>() {
  /**
   * The option indexes 0 and 1 follow this order and match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkFlights", "passengers")

  private val checkFlightsResponseAdapter: JsonAdapter<CheckFlightsResponse> =
      moshi.adapter(CheckFlightsResponse::class.java, emptySet(), "checkFlights")

  /**
   * The adapter is requested for the parameterized type List<Passenger>, so each element is read
   * and written as a Passenger.
   */
  private val listOfPassengerAdapter: JsonAdapter<List<Passenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Passenger::class.java), emptySet(),
      "passengers")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ServicePackageStep.Output").append(')')
    }

  override fun fromJson(reader: JsonReader): ServicePackageStep.Output {
    // Both values start as null so that, after the loop, a key that never appeared can be reported
    // through missingProperty.
    var checkFlights: CheckFlightsResponse? = null
    var passengers: List<Passenger>? = null
    reader.beginObject()
    // If a key appears more than once, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once with unexpectedNull, which gives a different
          // error from a missing key.
          checkFlights = checkFlightsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkFlights",
              "checkFlights", reader)
        }
        1 -> {
          passengers = listOfPassengerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null checks here run only for keys that never appeared, because nulls read inside the
    // loop have already thrown.
    return ServicePackageStep.Output(
        checkFlights = checkFlights ?: throw Util.missingProperty("checkFlights", "checkFlights", reader),
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
        )
  }

  override fun toJson(writer: JsonWriter, `value`: ServicePackageStep.Output?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkFlights")
    // Nested values are written through the same adapters that fromJson uses, so both directions
    // share one format.
    checkFlightsResponseAdapter.toJson(writer, value.checkFlights)
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value.passengers)
    writer.endObject()
  }
}
