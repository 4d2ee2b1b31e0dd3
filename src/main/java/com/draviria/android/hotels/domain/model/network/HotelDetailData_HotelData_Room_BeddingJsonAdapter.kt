/*
 * Converts a Bedding object with a required integer "amount" and a required string "type" to and
 * from JSON. fromJson reads members in any order and skips unknown names. It rejects the object if
 * either member is null or missing, so every Bedding it returns has both values; toJson writes
 * amount, then type.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_Room_BeddingJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.HotelData.Room.Bedding>() {
    /**
     * Indexes 0 and 1 here are what the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Room.Bedding").append(')')
    }

    public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Room.Bedding {
        // Nullable locals let the code tell an absent member from one that was read until the
        // object closes.
        var amount: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    amount = this.intAdapter.fromJson(reader)
                    if (amount == null) {
                        // For example, {"amount":null,"type":"double"} fails here on amount before
                        // type is read.
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"type":"double"} leaves amount null and throws missingProperty for
        // amount, while extra members, as in {"amount":2,"type":"double","size":1}, still succeed.
        return HotelDetailData.HotelData.Room.Bedding(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
                               value: HotelDetailData.HotelData.Room.Bedding?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.intAdapter.toJson(writer, value.amount)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
