/*
 * Converts the single-key object {"amount": ...} to and from Money, reading the amount as a string
 * and ignoring any other keys, so {"amount":"12.50","currency":"EUR"} yields Money(amount =
 * "12.50").
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class MoneyJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): Any {
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key; an absent amount leaves the field null rather than
            // failing.
            when (reader.selectName(options)) {
                0 -> amount = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.draviria.android.feature.search.calendar.impl.network.model.Money(
                amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected here instead of being written as JSON null; callers that need
        // nulls must wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value as com.draviria.android.feature.search.calendar.impl.network.model.Money
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Money)"
}
