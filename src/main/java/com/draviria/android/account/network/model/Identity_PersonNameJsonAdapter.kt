/*
 * Converts Identity.PersonName to and from JSON objects for Moshi, reading the four name parts in
 * any order. One qualified string adapter serves all four properties. fromJson records in a
 * bitmask which keys appeared and builds the object through Kotlin's cached synthetic defaults
 * constructor, so missing parts keep their empty-string defaults. toJson writes all four in
 * declaration order.
 */
package com.draviria.android.account.network.model

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Identity_PersonNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identity.PersonName>() {

    /**
     * Positions 0 to 3 match the case numbers handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "middle", "last",
        "full")

    /**
     * The qualifier is read back from this field by its name, so all four parts decode and encode
     * through the NullToEmptyString adapter.
     */
    @NullToEmptyString
    private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, Types.getFieldJsonQualifierAnnotations(Identity_PersonNameJsonAdapter::class.java,
            "stringAtNullToEmptyStringAdapter"), "first")

    @Volatile
    private var constructorRef: Constructor<Identity.PersonName>? = null

    /**
     * 41 is the length of GeneratedJsonAdapter(Identity.PersonName).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Identity.PersonName").append(')')
    }

    override fun fromJson(reader: JsonReader): Identity.PersonName {
        var first: String? = null
        var middle: String? = null
        var last: String? = null
        var full: String? = null
        // Bits 0 to 3 stand for first, middle, last and full; a bit still set tells the
        // constructor to use that parameter's default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the qualified adapter still returns null, decoding fails with a
                    // JsonDataException naming the field.
                    first = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first",
                        "first", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    middle = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middle",
                        "middle", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    last = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last",
                        "last", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    full = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("full",
                        "full", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Identity.PersonName> = this.constructorRef
            ?: Identity.PersonName::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: {"first":"A","last":"B"} clears bits 0 and 2, leaving mask0 at 0xFFFFFFFA, so
        // middle and full become empty strings; the null fills the marker slot.
        return localConstructor.newInstance(first, middle, last, full, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Identity.PersonName?) {
        // A null value is rejected; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.first)

        writer.name("middle")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.middle)

        writer.name("last")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.last)

        writer.name("full")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.full)

        writer.endObject()
    }
}
