/*
 * Reads and writes the JSON object that holds a price calendar: a list of PriceCalendarItem
 * entries under "calendar" and a PriceRatingLegend under "priceRatingLegend". Parsing walks the
 * object key by key and hands each known key to the adapter for its type. It skips any other key
 * and builds ItineraryPricesCalendar from whatever was found, so an absent key simply stays null.
 * Writing emits both keys in a fixed order.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResult_ItineraryPricesCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Positions here are the indices selectName returns, so branch 0 is calendar and 1 is
     * priceRatingLegend; reordering the names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calendar", "priceRatingLegend")

    private val calendarAdapter: JsonAdapter<List<PriceCalendarItem>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, PriceCalendarItem::class.java), emptySet(), "calendar")

    private val priceRatingLegendAdapter: JsonAdapter<PriceRatingLegend?> = moshi.adapter(PriceRatingLegend::class.java, emptySet(), "priceRatingLegend")

    override fun fromJson(reader: JsonReader): Any {
        var calendar: List<PriceCalendarItem>? = null
        var priceRatingLegend: PriceRatingLegend? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the last value wins; neither field is required.
            when (reader.selectName(options)) {
                0 -> calendar = calendarAdapter.fromJson(reader)
                1 -> priceRatingLegend = priceRatingLegendAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName has not consumed the name, so both the name
                    // and its value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar(
                calendar = calendar,
                priceRatingLegend = priceRatingLegend
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value as com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar
        writer.beginObject()
        writer.name("calendar")
        calendarAdapter.toJson(writer, value.calendar)

        writer.name("priceRatingLegend")
        priceRatingLegendAdapter.toJson(writer, value.priceRatingLegend)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.ItineraryPricesCalendar)"
}
