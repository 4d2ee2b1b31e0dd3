/*
 * Reads and writes Child as a JSON object with a single age field. fromJson records which fields
 * appeared in a bit mask and hands that mask to Child's defaults-aware constructor, so an absent
 * age takes its Kotlin default. That constructor is found by reflection once and then cached.
 * Unknown names are skipped.
 */
package com.draviria.android.search.rooms.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildJsonAdapter(moshi: Moshi) : JsonAdapter<Child>() {
    private val options: JsonReader.Options = JsonReader.Options.of("age")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "age")

    @Volatile
    private var constructorRef: Constructor<Child>? = null

    override fun fromJson(reader: JsonReader): Child {
        var age: Int? = 0
        // Each set bit means "use the default": {} leaves -1, so age becomes -1, while {"age":3}
        // clears bit 0, giving -2 and age 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for age throws instead of falling back to the default.
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Concurrent first calls may each look up the constructor, and they store the same result.
        val localConstructor: Constructor<Child> = this.constructorRef ?:
                Child::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        return localConstructor.newInstance(age, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Child?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Child").append(')') }
}
