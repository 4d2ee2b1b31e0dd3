/*
 * Maps a calendar entry object with "date" and "ratedPrice" keys to PriceCalendarItem and back.
 * The date is kept as a plain string. The rated price is delegated to the RatedPrice adapter
 * obtained from Moshi, so an error thrown while reading ratedPrice propagates out of this
 * fromJson.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class PriceCalendarItemJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "ratedPrice")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    private val ratedPriceAdapter: JsonAdapter<RatedPrice?> = moshi.adapter(RatedPrice::class.java, emptySet(), "ratedPrice")

    override fun fromJson(reader: JsonReader): Any {
        var date: String? = null
        var ratedPrice: RatedPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both keys are optional: either may be missing, and the item is still built with that
            // field null.
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                1 -> ratedPrice = ratedPriceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.draviria.android.feature.search.calendar.impl.network.model.PriceCalendarItem(
                date = date,
                ratedPrice = ratedPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A value of any other type fails this cast with a ClassCastException.
        value as com.draviria.android.feature.search.calendar.impl.network.model.PriceCalendarItem
        writer.beginObject()
        // Keys are written in the same order as the options, date then ratedPrice, whether or not
        // their values are null.
        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.name("ratedPrice")
        ratedPriceAdapter.toJson(writer, value.ratedPrice)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceCalendarItem)"
}
