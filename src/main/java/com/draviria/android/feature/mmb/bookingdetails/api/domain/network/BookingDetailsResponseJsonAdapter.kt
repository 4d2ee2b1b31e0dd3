/*
 * Reads and writes the top-level JSON object, whose one known key, "booking_details", holds the
 * nested booking data. That value is handed to the adapter Moshi supplies for
 * BookingDetailsResponse.BookingDetails. fromJson walks the object, skips unknown keys, collects
 * each problem as a message, and throws them together only after the whole object has been
 * consumed. toJson writes the same single key back.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class BookingDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingDetailsResponse>() {
  /**
   * The position in this list is the index that selectName returns, so branch 0 in fromJson means
   * "booking_details". Reordering the keys here means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("booking_details")

  private val bookingDetailsAdapter: JsonAdapter<BookingDetailsResponse.BookingDetails> =
      moshi.adapter(BookingDetailsResponse.BookingDetails::class.java, emptySet(),
      "bookingDetails")

  override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsResponse)"

  override fun fromJson(reader: JsonReader): BookingDetailsResponse {
    var errors: Set<String?> = emptySet()
    var bookingDetails: BookingDetailsResponse.BookingDetails? = null
    // Tells an explicit JSON null apart from an absent key. With {"booking_details": null}, one
    // unexpectedNull message is recorded and this flag is set, so the missing-property check below
    // is skipped. With {}, that check adds a missingProperty message instead.
    var bookingDetails_setToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = bookingDetailsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("bookingDetails", "booking_details", reader).message
            bookingDetails_setToNull = true
          } else {
            bookingDetails = value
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
    if (bookingDetails == null && !bookingDetails_setToNull) {
      errors = errors + Util.missingProperty("bookingDetails", "booking_details", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BookingDetailsResponse(
        bookingDetails = bookingDetails!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingDetailsResponse?) {
    if (value == null) {
      // A null root value is rejected here; callers that need to write null wrap this adapter with
      // nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("booking_details")
    bookingDetailsAdapter.toJson(writer, value.bookingDetails)
    writer.endObject()
  }
}
