/*
 * Converts TerminalItemCategoryType values to and from JSON objects keyed "id" and "type" through
 * Moshi. Reading walks the object's keys and notes in a bit mask which of the two arrived. It then
 * passes the values and the mask to the class's default-argument constructor, which is looked up
 * once by reflection and cached. Writing emits both keys every time.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TerminalItemCategoryTypeJsonAdapter(moshi: Moshi) : JsonAdapter<TerminalItemCategoryType>() {
    /**
     * Key order fixes the indices: selectName returns 0 for "id" and 1 for "type", matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<TerminalItemCategoryType>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TerminalItemCategoryType")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TerminalItemCategoryType {
        var id: Int = 0
        var type: String? = null
        // All bits start set, and each key read clears its own bit (-2 clears bit 0, -3 clears bit
        // 1). The constructor fills any parameter whose bit is still set with its declared
        // default, so an object holding only "type" ends with mask -3 and gets the default id.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of using the default; only a
                    // missing key leads to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and -3
                }
                -1 -> {
                    // Keys other than "id" and "type" are dropped together with their values, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The cache is volatile, so a race between threads only repeats the reflective lookup. The
        // signature is the two properties, then the Int mask, then the marker type that selects
        // Kotlin's default-argument constructor.
        @Suppress("UNCHECKED_CAST")
        val constructor: Constructor<TerminalItemCategoryType> = this.constructorRef
                ?: TerminalItemCategoryType::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return constructor.newInstance(
            id, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TerminalItemCategoryType?) {
        // A null value is rejected outright; callers that need null must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
