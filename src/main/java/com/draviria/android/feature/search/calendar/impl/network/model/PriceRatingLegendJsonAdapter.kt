/*
 * Parses and writes the price rating legend object, whose three keys each hold a Money object. A
 * single Money adapter serves all three fields, and the when branch chosen by selectName decides
 * which threshold receives the parsed value. Unknown keys are skipped and absent ones leave their
 * threshold null, so a legend with only cheapThreshold still parses.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class PriceRatingLegendJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cheapThreshold", "averageThreshold", "expensiveThreshold")

    /**
     * The "cheapThreshold" argument only labels lookup errors; the same adapter is reused for
     * averageThreshold and expensiveThreshold.
     */
    private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(), "cheapThreshold")

    override fun fromJson(reader: JsonReader): Any {
        var cheapThreshold: Money? = null
        var averageThreshold: Money? = null
        var expensiveThreshold: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order in options: 0 is cheap, 1 is average and 2 is
            // expensive, so the key "averageThreshold" makes selectName return 1.
            when (reader.selectName(options)) {
                0 -> cheapThreshold = moneyAdapter.fromJson(reader)
                1 -> averageThreshold = moneyAdapter.fromJson(reader)
                2 -> expensiveThreshold = moneyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.draviria.android.feature.search.calendar.impl.network.model.PriceRatingLegend(
                cheapThreshold = cheapThreshold,
                averageThreshold = averageThreshold,
                expensiveThreshold = expensiveThreshold
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value as com.draviria.android.feature.search.calendar.impl.network.model.PriceRatingLegend
        // All three keys are always written, in the options order.
        writer.beginObject()
        writer.name("cheapThreshold")
        moneyAdapter.toJson(writer, value.cheapThreshold)

        writer.name("averageThreshold")
        moneyAdapter.toJson(writer, value.averageThreshold)

        writer.name("expensiveThreshold")
        moneyAdapter.toJson(writer, value.expensiveThreshold)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceRatingLegend)"
}
