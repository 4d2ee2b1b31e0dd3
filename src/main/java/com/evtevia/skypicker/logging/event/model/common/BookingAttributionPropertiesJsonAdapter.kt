/*
 * Converts BookingAttributionProperties to and from a JSON object with thirteen optional string
 * fields. Reading walks the object's names and matches each against the options table by index.
 * Every value goes through one shared nullable string adapter, unknown names are skipped, and keys
 * that never appear stay null. Writing goes through the same thirteen names in table order and
 * passes each value, null or not, to the string adapter. A null root value throws instead of being
 * written.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED
 */
class BookingAttributionPropertiesJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingAttributionProperties>() {

    /**
     * The position of each name here is the index selectName returns, and the branches in fromJson
     * depend on it; for example, "booking_utm_term" yields 5. Reordering this list without
     * changing those branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("booking_affilid", "booking_utm_source", "booking_utm_medium",
                "booking_utm_content", "booking_utm_campaign", "booking_utm_term",
                "booking_mkt_agency", "booking_mkt_campaign", "booking_mkt_form",
                "booking_mkt_email", "booking_mkt_route", "booking_mkt_origin",
                "booking_mkt_postback")

    /**
     * All thirteen properties share this one adapter. Because it is nullable, a key that is
     * present with a JSON null value leaves that property null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "booking_affilid")

    /**
     * The capacity of 50 equals the result length: 21 characters for "GeneratedJsonAdapter(", 28
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BookingAttributionProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingAttributionProperties {
        reader.beginObject()

        // Every local starts as null, so any key absent from the input reaches the constructor as
        // null without an error.
        var booking_affilid: String? = null
        var booking_utm_source: String? = null
        var booking_utm_medium: String? = null
        var booking_utm_content: String? = null
        var booking_utm_campaign: String? = null
        var booking_utm_term: String? = null
        var booking_mkt_agency: String? = null
        var booking_mkt_campaign: String? = null
        var booking_mkt_form: String? = null
        var booking_mkt_email: String? = null
        var booking_mkt_route: String? = null
        var booking_mkt_origin: String? = null
        var booking_mkt_postback: String? = null

        // If a key is repeated, a later occurrence assigns again and overwrites the earlier value,
        // so the last one wins.
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index, or returns -1 without
            // consuming it when the name is not in the options.
            when (reader.selectName(options)) {
            0 ->
                booking_affilid = nullableStringAdapter.fromJson(reader)
            1 ->
                booking_utm_source = nullableStringAdapter.fromJson(reader)
            2 ->
                booking_utm_medium = nullableStringAdapter.fromJson(reader)
            3 ->
                booking_utm_content = nullableStringAdapter.fromJson(reader)
            4 ->
                booking_utm_campaign = nullableStringAdapter.fromJson(reader)
            5 ->
                booking_utm_term = nullableStringAdapter.fromJson(reader)
            6 ->
                booking_mkt_agency = nullableStringAdapter.fromJson(reader)
            7 ->
                booking_mkt_campaign = nullableStringAdapter.fromJson(reader)
            8 ->
                booking_mkt_form = nullableStringAdapter.fromJson(reader)
            9 ->
                booking_mkt_email = nullableStringAdapter.fromJson(reader)
            10 ->
                booking_mkt_route = nullableStringAdapter.fromJson(reader)
            11 ->
                booking_mkt_origin = nullableStringAdapter.fromJson(reader)
            12 ->
                booking_mkt_postback = nullableStringAdapter.fromJson(reader)
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both skips are needed: skipName consumes the name that selectName left in place, and
            // skipValue consumes the value, however deeply nested, so the next iteration starts at
            // a name.
            reader.skipValue()
            }
            }
        }

        // endObject is only reached once hasNext reports no more pairs.
        reader.endObject()
        return BookingAttributionProperties(
                booking_affilid = booking_affilid,
                booking_utm_source = booking_utm_source,
                booking_utm_medium = booking_utm_medium,
                booking_utm_content = booking_utm_content,
                booking_utm_campaign = booking_utm_campaign,
                booking_utm_term = booking_utm_term,
                booking_mkt_agency = booking_mkt_agency,
                booking_mkt_campaign = booking_mkt_campaign,
                booking_mkt_form = booking_mkt_form,
                booking_mkt_email = booking_mkt_email,
                booking_mkt_route = booking_mkt_route,
                booking_mkt_origin = booking_mkt_origin,
                booking_mkt_postback = booking_mkt_postback
        )
    }

    /**
     * A null value throws here. Callers that need JSON null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: BookingAttributionProperties?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in a fixed order. fromJson does not depend on that order because it
        // matches each key by name.
        writer.beginObject()
        writer.name("booking_affilid")
        nullableStringAdapter.toJson(writer, value.booking_affilid)
        writer.name("booking_utm_source")
        nullableStringAdapter.toJson(writer, value.booking_utm_source)
        writer.name("booking_utm_medium")
        nullableStringAdapter.toJson(writer, value.booking_utm_medium)
        writer.name("booking_utm_content")
        nullableStringAdapter.toJson(writer, value.booking_utm_content)
        writer.name("booking_utm_campaign")
        nullableStringAdapter.toJson(writer, value.booking_utm_campaign)
        writer.name("booking_utm_term")
        nullableStringAdapter.toJson(writer, value.booking_utm_term)
        writer.name("booking_mkt_agency")
        nullableStringAdapter.toJson(writer, value.booking_mkt_agency)
        writer.name("booking_mkt_campaign")
        nullableStringAdapter.toJson(writer, value.booking_mkt_campaign)
        writer.name("booking_mkt_form")
        nullableStringAdapter.toJson(writer, value.booking_mkt_form)
        writer.name("booking_mkt_email")
        nullableStringAdapter.toJson(writer, value.booking_mkt_email)
        writer.name("booking_mkt_route")
        nullableStringAdapter.toJson(writer, value.booking_mkt_route)
        writer.name("booking_mkt_origin")
        nullableStringAdapter.toJson(writer, value.booking_mkt_origin)
        writer.name("booking_mkt_postback")
        nullableStringAdapter.toJson(writer, value.booking_mkt_postback)
        writer.endObject()
    }
}
