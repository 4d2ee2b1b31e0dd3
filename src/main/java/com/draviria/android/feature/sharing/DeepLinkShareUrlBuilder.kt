/*
 * Builds a shareable deep-link URL by appending query parameters to one OkHttp URL builder. The
 * setters are chained, and each returns the same instance. Callers set the trip fields first and
 * call buildUrl last; it appends the three UTM parameters, taking the campaign from the chosen
 * Source, and returns the string. Setters append rather than replace, so two setters that share a
 * key such as "return" put that key in the query twice.
 */
package com.draviria.android.feature.sharing

import kotlinx.datetime.LocalDate
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

class DeepLinkShareUrlBuilder(private val source: Attributes.Source) {

    /**
     * Mutable state shared by every setter; OkHttp percent-encodes each added value, so callers
     * pass raw text.
     */
    private val builder = "https://www.share-host.example/deep?".toHttpUrl().newBuilder()

    fun buildUrl(): String {
        // UTM parameters are added here rather than at construction, so they follow all trip
        // parameters in the query.
        addUtmParams()
        val result = builder.build().toString()
        Timber.d("buildUrl(): $result")
        return result
    }

    fun origin(originId: String?): DeepLinkShareUrlBuilder {
        if (originId != null) builder.addQueryParameter("origin", originId)
        return this
    }

    fun destination(destinationId: String?): DeepLinkShareUrlBuilder {
        if (destinationId != null) builder.addQueryParameter("destination", destinationId)
        return this
    }

    fun departureDate(departureDate: LocalDate?): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("departure", departureDate.toString())
        return this
    }

    fun departureDateRange(startDepartureDate: LocalDate, endDepartureDate: LocalDate): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("departure", createDateRange(startDepartureDate, endDepartureDate))
        return this
    }

    fun returnDateRange(startReturnDate: LocalDate, endReturnDate: LocalDate): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("return", createDateRange(startReturnDate, endReturnDate))
        return this
    }

    /**
     * With addOnNull true, a null date still adds return, and its value is the text "null" from
     * Kotlin's nullable toString; otherwise a null date adds nothing.
     */
    fun returnDate(returnDate: LocalDate?, addOnNull: Boolean = false): DeepLinkShareUrlBuilder {
        if (addOnNull) {
            builder.addQueryParameter("return", returnDate.toString())
        } else if (returnDate != null) {
            builder.addQueryParameter("return", returnDate.toString())
        }
        return this
    }

    fun returnNightRange(rangeStart: Int, rangeEnd: Int): DeepLinkShareUrlBuilder {
        // Night counts rather than dates, so 3 and 7 give return=3-7.
        builder.addQueryParameter("return", "$rangeStart-$rangeEnd")
        return this
    }

    fun itineraryId(itineraryId: String?): DeepLinkShareUrlBuilder {
        if (itineraryId != null) builder.addQueryParameter("itinerary", itineraryId)
        return this
    }

    /**
     * The sectors of a multi-city trip, each "origin~destination~date", joined by ";".
     */
    fun multiCity(sectors: String): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("multicity", sectors)
        return this
    }

    fun transport(transport: Attributes.Transport): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("transport", transport.value)
        return this
    }

    fun utmContent(utmContent: String): DeepLinkShareUrlBuilder {
        builder.addQueryParameter("utm_content", utmContent)
        return this
    }

    private fun addUtmParams() {
        builder.addQueryParameter("utm_source", "product")
        builder.addQueryParameter("utm_medium", "mobile")
        // For example, Source.BOOKING gives utm_campaign=share_booking.
        builder.addQueryParameter("utm_campaign", source.value)
    }

    private fun createDateRange(startDate: LocalDate, endDate: LocalDate): String {
        // Both dates print in ISO year-month-day form and are joined by an underscore, start first
        // and then end.
        return "${startDate}_$endDate"
    }

    companion object

    object Attributes {
        enum class Source(val value: String) {
            SEARCH("share_search"),
            BOOKING("share_booking"),
            PRICEALERT("share_price_alert"),
            THANKYOUPAGE("share_typ"),
            MMBDETAIL("share_mmb_detail"),
        }

        enum class Transport(val value: String) {
            AIRCRAFT("aircraft"),
            TRAIN("train"),
            BUS("bus"),
        }

        enum class UtmContent(val value: String) {
            VISUAL_SHARING("visual_sharing"),
            SCREENSHOT_VISUAL_SHARING("screenshot_visual_sharing"),
        }
    }
}
