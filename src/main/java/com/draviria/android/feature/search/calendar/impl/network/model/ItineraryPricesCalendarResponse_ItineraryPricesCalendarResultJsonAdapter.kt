/*
 * Reads and writes the calendar result by delegating to a polymorphic adapter that picks the
 * subtype from the __typename field. The subtype is either AppError or ItineraryPricesCalendar. A
 * __typename matching neither gives null rather than an error, and the response field accepts that
 * as an absent result.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult>() {

    /**
     * The cast is needed because create returns an adapter of unknown type. The labels must match
     * the incoming __typename strings exactly: "AppError" goes to the AppError adapter, while
     * "Other" gives the default value, null.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult> =
            PolymorphicJsonAdapterFactory.of(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java, "__typename")
                    .withSubtype(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError::class.java, "AppError")
                    .withSubtype(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar::class.java, "ItineraryPricesCalendar")
                    .withDefaultValue(null).create(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult::class.java, emptySet(), moshi)
                    as JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult>

    /**
     * The return type is nullable because unknown labels give the null default, and the factory's
     * adapter also reads JSON null as null.
     */
    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * Writing adds __typename with the subtype's label next to its fields, so fromJson can read
     * the output back.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult)"
}
