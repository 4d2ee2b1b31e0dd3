/*
 * Converts the JSON object that holds an itinerary's price calendar to and from the nested
 * ItineraryPricesCalendar type, which has one field, "calendar". Reading walks the object's names
 * and passes the calendar array to a PriceCalendarItem list adapter. It skips every other name.
 * Writing emits the same single field through that list adapter.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResult_ItineraryPricesCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar>() {
    /**
     * selectName returns 0 for "calendar", the only name in these options, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calendar")

    /**
     * The adapter is looked up once from the Moshi instance, with no qualifier annotations, and
     * reused for both directions; the last argument names the property for Moshi's error messages.
     */
    private val listOfPriceCalendarItemAdapter: JsonAdapter<List<PriceCalendarItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, PriceCalendarItem::class.java),
            emptySet(), "calendar")

    override fun toString(): String {
        val typeName = "ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar"
        return StringBuilder(107)
                .append("GeneratedJsonAdapter(")
                .append(typeName)
                .append(')')
                .toString()
    }


    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar {
        var calendar: List<PriceCalendarItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val selectNameRet = reader.selectName(options)
            when (selectNameRet) {
                0 -> {
                    calendar = listOfPriceCalendarItemAdapter.fromJson(reader)
                    // A JSON null for calendar fails at once, because the target property is
                    // non-nullable.
                    if (calendar == null) {
                        throw Util.unexpectedNull("calendar", "calendar", reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so responses that
                    // carry extra fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the object never contained "calendar", the value is still null here and a
        // missing-property error is thrown instead.
        return ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar(
                calendar ?: throw Util.missingProperty("calendar", "calendar", reader))
    }


    override fun toJson(writer: JsonWriter,
                        value: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendar")
        listOfPriceCalendarItemAdapter.toJson(writer, value.calendar)
        writer.endObject()
    }
}
