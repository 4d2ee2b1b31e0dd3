/*
 * Reads and writes CalendarPrices as a JSON object whose only known key is get_flights, passing
 * that value to the CalendarPricesResponse adapter. The property has no default, so the adapter
 * calls the constructor directly and keeps no mask.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class CalendarPricesJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarPrices>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CalendarPrices").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("get_flights")

    private val calendarPricesResponseAdapter: JsonAdapter<CalendarPricesResponse> =
            moshi.adapter(CalendarPricesResponse::class.java, emptySet(), "get_flights")

    public override fun fromJson(reader: JsonReader): CalendarPrices {
        var get_flights: CalendarPricesResponse? = null
        reader.beginObject()
        // Unknown keys are skipped, so extra fields in the response do not make parsing fail.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here; an absent key is caught after the
                // loop.
                0 -> get_flights = calendarPricesResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("get_flights", "get_flights", reader)
            }
        }
        reader.endObject()
        // A missing get_flights throws missingProperty because the constructor needs a non-null
        // value, so {} fails while {"get_flights":{}} succeeds.
        return CalendarPrices(
            get_flights = get_flights ?: throw Util.missingProperty("get_flights", "get_flights",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CalendarPrices?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("get_flights")
        calendarPricesResponseAdapter.toJson(writer, value.get_flights)
        writer.endObject()
    }
}
