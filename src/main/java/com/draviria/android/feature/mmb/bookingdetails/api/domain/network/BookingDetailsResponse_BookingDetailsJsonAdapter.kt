/*
 * Maps the booking-details JSON object to BookingDetailsResponse.BookingDetails and back, handing
 * each of its five keys to a nested adapter obtained from Moshi at construction. Only
 * additional_services is required. Status banners, passenger details, itinerary details and refund
 * request offers may be null or absent, and then stay null. fromJson reads keys in any order and
 * skips unknown ones. After the object ends, it throws a single JsonDataException if
 * additional_services was null or missing. toJson writes all five keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class BookingDetailsResponse_BookingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingDetailsResponse.BookingDetails>() {
  /**
   * selectName returns the position in this list, so indices 0 to 4 in fromJson follow this order
   * exactly. Adding or moving a key requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_banners",
      "additional_services",
      "passenger_details",
      "itinerary_details",
      "refund_requests_offers")

  private val statusBannersAdapter:
      JsonAdapter<List<BookingDetailsResponse.StatusBanner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookingDetailsResponse.StatusBanner::class.java), emptySet(), "statusBanners")

  /**
   * The only adapter here whose declared type is non-null, matching the one required field that is
   * checked after the loop.
   */
  private val additionalServicesAdapter:
      JsonAdapter<BookingDetailsResponse.AdditionalServices> =
      moshi.adapter(BookingDetailsResponse.AdditionalServices::class.java, emptySet(),
      "additionalServices")

  private val passengerDetailsAdapter:
      JsonAdapter<BookingDetailsResponse.PassengerDetails?> =
      moshi.adapter(BookingDetailsResponse.PassengerDetails::class.java, emptySet(),
      "passengerDetails")

  private val itineraryDetailsAdapter:
      JsonAdapter<BookingDetailsResponse.ItineraryDetails?> =
      moshi.adapter(BookingDetailsResponse.ItineraryDetails::class.java, emptySet(),
      "itineraryDetails")

  private val refundRequestsOffersAdapter:
      JsonAdapter<List<BookingDetailsResponse.RefundRequestOffer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookingDetailsResponse.RefundRequestOffer::class.java), emptySet(),
      "refundRequestsOffers")

  override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsResponse.BookingDetails)"

  override fun fromJson(reader: JsonReader): BookingDetailsResponse.BookingDetails {
    var errors: Set<String?> = emptySet()
    var statusBanners: List<BookingDetailsResponse.StatusBanner>? = null
    var additionalServices: BookingDetailsResponse.AdditionalServices? = null
    // additionalServices is the only required field, so it is the only one with a null flag. A
    // JSON null for it gives an unexpectedNull message and suppresses the missingProperty check
    // below.
    var additionalServices_setToNull = false
    var passengerDetails: BookingDetailsResponse.PassengerDetails? = null
    var itineraryDetails: BookingDetailsResponse.ItineraryDetails? = null
    var refundRequestsOffers: List<BookingDetailsResponse.RefundRequestOffer>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or an absent key both leave statusBanners null, with no error; the same
        // holds for branches 2 to 4.
        0 -> statusBanners = statusBannersAdapter.fromJson(reader)
        1 -> {
          val value = additionalServicesAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("additionalServices", "additional_services",
                reader).message
            additionalServices_setToNull = true
          } else {
            additionalServices = value
          }
        }
        2 -> passengerDetails = passengerDetailsAdapter.fromJson(reader)
        3 -> itineraryDetails = itineraryDetailsAdapter.fromJson(reader)
        4 -> refundRequestsOffers = refundRequestsOffersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status_banners": []} never selects index 1, so additionalServices stays null with
    // the flag false. The missingProperty message for additional_services then becomes the single
    // line of the thrown exception.
    if (additionalServices == null && !additionalServices_setToNull) {
      errors = errors + Util.missingProperty("additionalServices", "additional_services",
          reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // additionalServices!! cannot throw, because a null value at this point always means a message
    // was recorded and thrown above.
    return BookingDetailsResponse.BookingDetails(
        statusBanners = statusBanners,
        additionalServices = additionalServices!!,
        passengerDetails = passengerDetails,
        itineraryDetails = itineraryDetails,
        refundRequestsOffers = refundRequestsOffers
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingDetailsResponse.BookingDetails?) {
    if (value == null) {
      // A null root value is rejected; to write a nullable BookingDetails, callers wrap this
      // adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_banners")
    statusBannersAdapter.toJson(writer, value.statusBanners)
    writer.name("additional_services")
    additionalServicesAdapter.toJson(writer, value.additionalServices)
    writer.name("passenger_details")
    passengerDetailsAdapter.toJson(writer, value.passengerDetails)
    writer.name("itinerary_details")
    itineraryDetailsAdapter.toJson(writer, value.itineraryDetails)
    writer.name("refund_requests_offers")
    refundRequestsOffersAdapter.toJson(writer, value.refundRequestsOffers)
    writer.endObject()
  }
}
