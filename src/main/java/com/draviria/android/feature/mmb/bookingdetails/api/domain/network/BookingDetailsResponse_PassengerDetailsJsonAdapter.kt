/*
 * Reads and writes the passenger-details JSON object, whose only known key, "passengers", must
 * hold a non-null list of Passenger values parsed by a Moshi list adapter. fromJson ignores other
 * keys and throws a JsonDataException after the object ends if the list was null or missing.
 * toJson writes the list back under the same key.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Passenger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class BookingDetailsResponse_PassengerDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingDetailsResponse.PassengerDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengers")

  private val passengersAdapter: JsonAdapter<List<Passenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Passenger::class.java), emptySet(),
      "passengers")

  override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsResponse.PassengerDetails)"

  override fun fromJson(reader: JsonReader): BookingDetailsResponse.PassengerDetails {
    var errors: Set<String?> = emptySet()
    var passengers: List<Passenger>? = null
    // With {"passengers": null}, this flag is set alongside an unexpectedNull message, so the
    // missingProperty check after the loop is skipped. With {}, the flag stays false and that
    // check adds the message instead.
    var passengers_setToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = passengersAdapter.fromJson(reader)
          // An empty JSON array is not null, so {"passengers": []} passes this check and yields a
          // PassengerDetails with an empty list.
          if (value == null) {
            errors = errors + Util.unexpectedNull("passengers", "passengers", reader).message
            passengers_setToNull = true
          } else {
            passengers = value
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
    if (passengers == null && !passengers_setToNull) {
      errors = errors + Util.missingProperty("passengers", "passengers", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BookingDetailsResponse.PassengerDetails(
        passengers = passengers!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingDetailsResponse.PassengerDetails?) {
    // A null value cannot be written directly; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    passengersAdapter.toJson(writer, value.passengers)
    writer.endObject()
  }
}
