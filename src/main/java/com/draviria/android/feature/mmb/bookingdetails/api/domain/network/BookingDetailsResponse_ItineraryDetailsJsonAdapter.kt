/*
 * Converts the itinerary-details JSON object to BookingDetailsResponse.ItineraryDetails and back.
 * The itinerary key is required and is read by the ItineraryResponse adapter. guarantee_banner and
 * upsellBanners are optional and stay null when they are null or absent. fromJson skips unknown
 * keys and, after closing the object, throws one JsonDataException if itinerary was null or
 * missing. toJson writes the three keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.draviria.android.feature.itinerary.network.ItineraryResponse
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails.GuaranteeBanner
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails.UpsellBanners
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class BookingDetailsResponse_ItineraryDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingDetailsResponse.ItineraryDetails>() {
  /**
   * The third key is matched literally as "upsellBanners", and the same spelling is written back
   * in toJson, so any change to that key must be made in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary",
      "guarantee_banner",
      "upsellBanners")

  private val itineraryResponseAdapter: JsonAdapter<ItineraryResponse> =
      moshi.adapter(ItineraryResponse::class.java, emptySet(), "itinerary")

  private val guaranteeBannerAdapter: JsonAdapter<GuaranteeBanner?> =
      moshi.adapter(GuaranteeBanner::class.java, emptySet(), "guaranteeBanner")

  private val upsellBannersAdapter: JsonAdapter<UpsellBanners?> =
      moshi.adapter(UpsellBanners::class.java, emptySet(), "upsellBanners")

  override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsResponse.ItineraryDetails)"

  override fun fromJson(reader: JsonReader): BookingDetailsResponse.ItineraryDetails {
    var errors: Set<String?> = emptySet()
    var itinerary: ItineraryResponse? = null
    // Separates {"itinerary": null}, which records an unexpectedNull message, from a missing
    // itinerary key, which records a missingProperty message after the loop. Only one of the two
    // can apply.
    var itinerary_setToNull = false
    var guaranteeBanner: GuaranteeBanner? = null
    var upsellBanners: UpsellBanners? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = itineraryResponseAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itinerary", "itinerary", reader).message
            itinerary_setToNull = true
          } else {
            itinerary = value
          }
        }
        // Both banners are optional: a JSON null and an absent key each leave the value null,
        // without an error.
        1 -> guaranteeBanner = guaranteeBannerAdapter.fromJson(reader)
        2 -> upsellBanners = upsellBannersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (itinerary == null && !itinerary_setToNull) {
      errors = errors + Util.missingProperty("itinerary", "itinerary", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // itinerary!! cannot fail here, since any null itinerary has already led to the exception
    // above.
    return BookingDetailsResponse.ItineraryDetails(
        itinerary = itinerary!!,
        guaranteeBanner = guaranteeBanner,
        upsellBanners = upsellBanners
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingDetailsResponse.ItineraryDetails?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    itineraryResponseAdapter.toJson(writer, value.itinerary)
    writer.name("guarantee_banner")
    guaranteeBannerAdapter.toJson(writer, value.guaranteeBanner)
    writer.name("upsellBanners")
    upsellBannersAdapter.toJson(writer, value.upsellBanners)
    writer.endObject()
  }
}
