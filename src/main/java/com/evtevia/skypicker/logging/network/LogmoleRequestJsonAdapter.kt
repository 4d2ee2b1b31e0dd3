/*
 * Converts LogmoleRequest to and from a JSON object holding one bulk array. Each element goes to
 * the adapter that Moshi supplies for LogmoleRequest.Event. fromJson notes in a mask whether bulk
 * appeared and builds the request with a cached reflected constructor. toJson always writes bulk.
 */
package com.evtevia.skypicker.logging.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogmoleRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogmoleRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bulk")

    private val listOfEventAdapter: JsonAdapter<List<LogmoleRequest.Event>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, LogmoleRequest.Event::class.java),
        emptySet(), "bulk")

    @Volatile
    private var constructorRef: Constructor<LogmoleRequest>? = null

    /**
     * 36 characters: 21 for the prefix, 14 for LogmoleRequest and 1 for the bracket.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogmoleRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): LogmoleRequest {
        var bulk: List<LogmoleRequest.Event>? = null
        // For {}, the mask stays -1 and bulk stays null, so the constructor supplies the default
        // empty list. For {"bulk":[]}, the mask becomes -2 and the empty list is read from JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bulk = this.listOfEventAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bulk", "bulk", reader)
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
        val localConstructor: Constructor<LogmoleRequest> = this.constructorRef
            ?: LogmoleRequest::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            bulk,
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: LogmoleRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bulk")
        // An empty list is written as [].
        this.listOfEventAdapter.toJson(writer, value.bulk)
        writer.endObject()
    }
}
