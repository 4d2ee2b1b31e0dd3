/*
 * Converts LogladyRequest.Global to and from a JSON object whose one field, exponeaCookie, is a
 * string. When fromJson reads the field, it clears bit 0 of a mask. It passes that mask to a
 * cached reflected constructor, so an object without the field gets the constructor's default.
 * toJson always writes the field.
 */
package com.evtevia.skypicker.logging.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogladyRequest_GlobalJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogladyRequest.Global>() {
    /**
     * Index 0 from selectName means exponeaCookie; any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exponeaCookie")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "exponeaCookie")

    @Volatile
    private var constructorRef: Constructor<LogladyRequest.Global>? = null

    /**
     * 43 characters: 21 for the prefix, 21 for LogladyRequest.Global and 1 for the bracket.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LogladyRequest.Global").append(')')
    }

    public override fun fromJson(reader: JsonReader): LogladyRequest.Global {
        var exponeaCookie: String? = null
        // Reading {} leaves the mask at -1, while reading the field makes it -2, with bit 0
        // cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    exponeaCookie = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exponeaCookie", "exponeaCookie", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor applies the default when the bit is still set in mask.
        val localConstructor: Constructor<LogladyRequest.Global> = this.constructorRef
            ?: LogladyRequest.Global::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            exponeaCookie,
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: LogladyRequest.Global?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exponeaCookie")
        this.stringAdapter.toJson(writer, value.exponeaCookie)
        writer.endObject()
    }
}
