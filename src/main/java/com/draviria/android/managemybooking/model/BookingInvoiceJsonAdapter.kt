/*
 * Moshi adapter that converts BookingInvoice to and from JSON. fromJson matches each key against a
 * fixed options table and keeps a bitmask of which of the three fields appeared. It then calls
 * Kotlin's default-argument constructor through reflection, so missing fields take their declared
 * defaults. toJson always writes the three keys in a fixed order.
 */
package com.draviria.android.managemybooking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingInvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<BookingInvoice>() {
    /**
     * Index 0, 1 and 2 here are the branch numbers in fromJson, so reordering this list would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extra_id",
            "type",
            "url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "extraId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * The reflective constructor lookup is cached; if two threads race, the lookup simply runs
     * twice and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingInvoice>? = null

    override fun fromJson(reader: JsonReader): BookingInvoice {
        var extraId: Int? = null
        var type: String? = null
        var url: String? = null
        // Starts with all bits set, and each field found clears its bit. For JSON holding only
        // "url", -1 and 0xfffffffb leaves bits 0 and 1 set, so the constructor uses the defaults
        // for extraId and type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; such keys and their values are
            // skipped instead of failing.
            when (reader.selectName(options)) {
                0 -> {
                    extraId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<BookingInvoice> = this.constructorRef ?:
            BookingInvoice::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
                extraId,
                type,
                url,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingInvoice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("extra_id")
        nullableIntAdapter.toJson(writer, value.extraId)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingInvoice)"
}
