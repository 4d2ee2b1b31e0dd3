/*
 * Reads and writes UpsellBanners as a JSON object with one optional banner key, handing the nested
 * object to a banner adapter that Moshi supplies. Unrecognized keys are skipped, so extra fields
 * in a response do not fail parsing.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class UpsellBannersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpsellBanners>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookingcom_banner")

    /**
     * This adapter accepts null, so a JSON null banner yields null here, while a present banner
     * still requires its redirectUrl.
     */
    private val nullableBookingComBannerAdapter: JsonAdapter<UpsellBanners.BookingComBanner?> =
        moshi.adapter(UpsellBanners.BookingComBanner::class.java, emptySet(), "bookingComBanner")

    override fun fromJson(reader: JsonReader): UpsellBanners {
        var bookingComBanner: UpsellBanners.BookingComBanner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an absent key leaves
                // bookingComBanner null.
                0 -> bookingComBanner = nullableBookingComBannerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpsellBanners(
            bookingComBanner = bookingComBanner
        )
    }

    override fun toJson(writer: JsonWriter, value: UpsellBanners?) {
        // Callers that need to write a null UpsellBanners must wrap this adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingcom_banner")
        nullableBookingComBannerAdapter.toJson(writer, value.bookingComBanner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpsellBanners)"
}
