/*
 * Reads and writes ItineraryPricesCalendarResult by delegating to a Moshi polymorphic adapter.
 * That adapter maps the "__typename" value "ItineraryPricesCalendar" or "AppError" to the matching
 * nested class. The delegate is built once per instance, and both directions pass straight through
 * to it.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult>() {

    /**
     * With withDefaultValue(null), an unrecognised "__typename" such as "Unknown" decodes to null
     * instead of throwing. The enclosing response adapter then stores that null as its result.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java, "__typename")
        .withSubtype(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar::class.java, "ItineraryPricesCalendar")
        .withSubtype(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError::class.java, "AppError")
        .withDefaultValue(null)
        .create(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java, emptySet(), moshi)
        as JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult>

    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(
        writer: JsonWriter,
        value: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult?
    ) {
        runtimeAdapter.toJson(writer, value)
    }
}
