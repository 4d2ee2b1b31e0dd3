/*
 * Converts CarSupplier to and from JSON with Moshi. fromJson reads keys in any order, skips
 * unknown ones, and accepts null or missing values only for the three address fields; id and
 * small_logo must be present and non-null. The object is built with its normal constructor once
 * the whole JSON object has been consumed. toJson writes all five keys in the same order as the
 * read options.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarSupplierJsonAdapter(moshi: Moshi) : JsonAdapter<CarSupplier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "dropOffAddress",
        "dropOffInstructions", "small_logo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One nullable adapter serves address, dropOffAddress and dropOffInstructions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * Non-null adapter for logo, which is read from the small_logo key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "logo")

    override fun toString(): String = "GeneratedJsonAdapter(CarSupplier)"

    override fun fromJson(reader: JsonReader): CarSupplier {
        reader.beginObject()
        var id: Int? = null
        var address: String? = null
        var dropOffAddress: String? = null
        var dropOffInstructions: String? = null
        var logo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // A JSON null is kept as is, and a missing key also leaves the field null.
                    address = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    dropOffAddress = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    dropOffInstructions = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "small_logo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing id or small_logo can throw only here, after the whole object is read, because
        // keys may arrive in any order.
        return CarSupplier(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            address = address,
            dropOffAddress = dropOffAddress,
            dropOffInstructions = dropOffInstructions,
            logo = logo ?: throw Util.missingProperty("logo", "small_logo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarSupplier?) {
        // Null input is rejected rather than written; wrap the adapter with nullSafe to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("dropOffAddress")
        nullableStringAdapter.toJson(writer, value.dropOffAddress)
        writer.name("dropOffInstructions")
        nullableStringAdapter.toJson(writer, value.dropOffInstructions)
        writer.name("small_logo")
        stringAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
