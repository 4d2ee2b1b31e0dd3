/*
 * Turns the top-level baggage JSON object into a BaggagesResponse and back. Nested values are
 * passed to adapters taken from the Moshi instance given to the constructor, so Available and each
 * Item are handled by whatever adapters that instance resolves. Reading accepts keys in any order
 * and leaves an absent key's property null. Writing always emits "_available" and then
 * "confirmed".
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaggagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaggagesResponse>() {

    private val nullableAvailableAdapter: JsonAdapter<BaggagesResponse.Available?> =
        moshi.adapter(BaggagesResponse.Available::class.java, emptySet(), "available")
    /**
     * Each name's position in this list is the index selectName returns, so reordering the names
     * means reordering the when branches below.
     */
    private val options = JsonReader.Options.of("_available", "confirmed")
    private val nullableListOfNullableEAdapter =
        moshi.adapter<List<BaggagesResponse.Item>>(
            Types.newParameterizedType(
                List::class.java, BaggagesResponse.Item::class.java
            ),
            emptySet(),
            "confirmed"
        )

    override fun fromJson(reader: JsonReader): BaggagesResponse? {
        val missingProperties = emptySet<Any>()

        // Because both start as null, an empty object {} yields a response with both properties
        // null.
        var available: BaggagesResponse.Available? = null
        var confirmed: List<BaggagesResponse.Item>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again and the last value wins. For {"x":1,"confirmed":[]},
            // the name x gives -1 and is skipped, and confirmed gives 1.
            when (reader.selectName(options)) {
                0 -> available = nullableAvailableAdapter.fromJson(reader)
                1 -> confirmed = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Dropping the whole value, nested content included, leaves the reader at the
                    // next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return BaggagesResponse(
            available = available,
            confirmed = confirmed
        )
    }

    override fun toJson(writer: JsonWriter, value: BaggagesResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("_available")
        nullableAvailableAdapter.toJson(writer, value.available)

        writer.name("confirmed")
        nullableListOfNullableEAdapter.toJson(writer, value.confirmed)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("BaggagesResponse")
            append(')')
        }
}
