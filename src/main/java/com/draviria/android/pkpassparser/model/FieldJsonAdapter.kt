/*
 * Reads and writes Field objects as JSON objects through Moshi. fromJson matches each name against
 * a fixed option list, decodes its value with a shared String or Boolean adapter, and records
 * which properties appeared in a bit mask. The mask goes to Field's defaults constructor, so
 * absent properties take their declared defaults.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {

    @Volatile
    private var constructorRef: Constructor<Field>? = null

    /**
     * These positions are the indices selectName returns, so the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "label",
        "dateStyle",
        "timeStyle",
        "isIgnoresTimeZone",
        "value"
    )

    /**
     * One nullable String adapter is shared by all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isIgnoresTimeZone")

    override fun fromJson(reader: JsonReader): Field? {
        // Starts with all bits set, and each property read clears its own bit (key is bit 0, value
        // is bit 5). A set bit tells the constructor to use that property's default. For input
        // with only key and value, the mask ends as 0xFFFFFFDE.
        var mask0 = -1
        var key: String? = null
        var label: String? = null
        var dateStyle: String? = null
        var timeStyle: String? = null
        var isIgnoresTimeZone: Boolean = false
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    dateStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timeStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null here throws instead of falling back to false; only an absent
                    // name yields the default.
                    isIgnoresTimeZone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIgnoresTimeZone",
                        "isIgnoresTimeZone", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized names are skipped together with their whole values, so extra
                    // keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and cached. Concurrent first calls may each do the
        // lookup and store the same constructor.
        val localConstructor: Constructor<Field> = this.constructorRef ?:
                Field::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(key, label, dateStyle, timeStyle, isIgnoresTimeZone, value, mask0, null)
    }

    /**
     * Every name is written even when its value is null; whether a null entry reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Field?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("dateStyle")
        nullableStringAdapter.toJson(writer, value.dateStyle)
        writer.name("timeStyle")
        nullableStringAdapter.toJson(writer, value.timeStyle)
        writer.name("isIgnoresTimeZone")
        booleanAdapter.toJson(writer, value.isIgnoresTimeZone)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Field").append(')')
        }
    }
}
