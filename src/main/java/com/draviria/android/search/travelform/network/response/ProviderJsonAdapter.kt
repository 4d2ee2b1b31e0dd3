/*
 * Reads and writes Provider as a JSON object with keys "bookingUrl", "cabin", "code", "name" and
 * "price". fromJson collects values into local nullables, then builds Provider once the object
 * ends. bookingUrl, cabin and code accept null or absence. name and price are required and fail in
 * two ways: an explicit JSON null throws unexpectedNull as soon as it is read, while a missing key
 * throws missingProperty after the object is closed. The keys matched are exactly those in
 * options, so "booking_url" falls to the skip branch.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Provider>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bookingUrl", "cabin", "code", "name", "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bookingUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "price")

    /**
     * 30 = 21 for "GeneratedJsonAdapter(" + 8 for "Provider" + 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Provider")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Provider {
        var bookingUrl: String? = null
        var cabin: String? = null
        var code: String? = null
        var name: String? = null
        var price: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingUrl = nullableStringAdapter.fromJson(reader)
                1 -> cabin = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"A"} with no price, the loop completes normally and missingProperty for
        // "price" is thrown here.
        return Provider(
            bookingUrl = bookingUrl,
            cabin = cabin,
            code = code,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    /**
     * Writes all five keys in a fixed order; whether null optional strings appear follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Provider?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingUrl")
        nullableStringAdapter.toJson(writer, value.bookingUrl)
        writer.name("cabin")
        nullableStringAdapter.toJson(writer, value.cabin)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
