/*
 * Reads and writes the response object, whose one known key, itineraryPricesCalendar, goes to the
 * adapter Moshi supplies for the result type. Any other key is skipped. Reading never fails for a
 * missing key, since the field is optional, and the result is then null.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class ItineraryPricesCalendarResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ItineraryPricesCalendarResponse>() {

    /**
     * A prebuilt name table lets selectName match keys quickly: itineraryPricesCalendar gives
     * index 0, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itineraryPricesCalendar")

    /**
     * Looked up from moshi for the sealed result type; the last argument only labels this field in
     * error messages.
     */
    private val nullableItineraryPricesCalendarResultAdapter: JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult?> =
            moshi.adapter(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java,
                    emptySet(), "itineraryPricesCalendar")

    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse {
        // No property is required, so no missing-property errors are ever collected.
        val errors = emptySet<String>()
        reader.beginObject()
        // Stays null if the key never appears; a repeated key overwrites the earlier value, so the
        // last one wins.
        var itineraryPricesCalendar: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itineraryPricesCalendar = nullableItineraryPricesCalendarResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and its whole value are skipped, so extra fields in the reply,
                    // nested or not, don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ItineraryPricesCalendarResponse(
            itineraryPricesCalendar
        )
    }

    /**
     * Writing a null response throws, so a caller needing null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ItineraryPricesCalendarResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itineraryPricesCalendar")
        nullableItineraryPricesCalendarResultAdapter.toJson(writer, value.itineraryPricesCalendar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryPricesCalendarResponse)"
}
