/*
 * Converts Guests to and from a JSON object with countAdults and children. Reading tracks which
 * fields are present in a mask, then calls Guests' defaults-aware constructor, so missing fields
 * get their defaults. That constructor is cached after one reflective lookup. Writing always emits
 * both fields but never totalCount, which is rebuilt on construction.
 */
package com.draviria.android.search.rooms.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestsJsonAdapter(moshi: Moshi) : JsonAdapter<Guests>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countAdults", "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "countAdults")

    private val listOfChildAdapter: JsonAdapter<List<Child>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Child::class.java),
            emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<Guests>? = null

    override fun fromJson(reader: JsonReader): Guests {
        var countAdults: Int? = 0
        // Null here is fine when children is absent, since its mask bit stays set and the
        // constructor substitutes an empty list.
        var children: List<Child>? = null
        // Bit 0 stands for countAdults and bit 1 for children; a set bit selects the default.
        // Example: with only children present, bit 1 is cleared, giving -3, so countAdults becomes
        // 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countAdults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countAdults", "countAdults", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for either field throws rather than using the default.
                    children = listOfChildAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Guests> = this.constructorRef ?:
                Guests::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        // The trailing null fills the marker parameter that only the defaults-aware constructor
        // has.
        return localConstructor.newInstance(countAdults, children, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Guests?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countAdults")
        intAdapter.toJson(writer, value.countAdults)
        writer.name("children")
        listOfChildAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Guests").append(')') }
}
