/*
 * Decodes and encodes ItineraryPricesCalendarResponse as a JSON object whose one recognised key,
 * itineraryPricesCalendar, is handed to the adapter Moshi supplies for
 * ItineraryPricesCalendarResult. That nested adapter chooses the variant. This class only walks
 * the outer object and skips every other key with its value.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItineraryPricesCalendarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryPricesCalendarResponse>() {

    private val options = JsonReader.Options.of("itineraryPricesCalendar")

    private val nullableItineraryPricesCalendarResultAdapter = moshi.adapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult?>(
        ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java, emptySet(), "itineraryPricesCalendar"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryPricesCalendarResponse)"

    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse {
        // Stays null when the key is absent, giving a response with a null result rather than an
        // error.
        var itineraryPricesCalendar: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itineraryPricesCalendar = nullableItineraryPricesCalendarResultAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ItineraryPricesCalendarResponse(itineraryPricesCalendar)
    }

    override fun toJson(writer: JsonWriter, value: ItineraryPricesCalendarResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itineraryPricesCalendar")
        // The result key is always written. A null result is passed to the nested adapter as null,
        // and that adapter decides how it appears.
        nullableItineraryPricesCalendarResultAdapter.toJson(writer, value.itineraryPricesCalendar)
        writer.endObject()
    }
}
