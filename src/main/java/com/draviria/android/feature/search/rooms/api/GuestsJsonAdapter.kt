/*
 * Converts a Guests value to and from a JSON object with the keys "countAdults" and "children",
 * using a Moshi Int adapter and a List<Child> adapter. fromJson reads the keys in any order and
 * skips unknown ones. It gathers every null-value error and throws them together once the object
 * is closed. It then builds Guests directly when both keys were seen, or through the synthetic
 * defaults constructor with a bitmask naming the missing ones. toJson writes both keys in a fixed
 * order and rejects a null Guests.
 */
package com.draviria.android.feature.search.rooms.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GuestsJsonAdapter(moshi: Moshi) : JsonAdapter<Guests>() {
    /**
     * The index of each name here is what selectName returns, so 0 is countAdults and 1 is
     * children; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countAdults", "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "countAdults")

    private val listOfNullableEAdapter: JsonAdapter<List<Child>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Child::class.java),
        emptySet(), "children")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Guests").append(')') }

    override fun fromJson(reader: JsonReader): Guests {
        var errors: Set<String?> = emptySet()
        var countAdults = 0
        var children: List<Child>? = null
        reader.beginObject()
        // Every bit starts set, and a set bit tells the defaults constructor to use the
        // parameter's default. Bit 0 is cleared for countAdults and bit 1 for children. For
        // example, with only countAdults present, mask becomes -1 and ~1 = -2, which differs from
        // ~0b11 = -4.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("countAdults", "countAdults", reader).message
                    } else {
                        countAdults = value
                    }
                    // The bit is cleared even when the value was null, but in that case the
                    // collected error is thrown before the mask is used.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("children", "children", reader).message
                    } else {
                        children = value
                    }
                    mask = mask and 0b10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors from both keys are combined so one exception reports every null found, each on
        // its own line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A mask of -4 means both bits were cleared, so children was assigned and the cast to a
        // non-null list holds.
        return if (mask == 0b11.inv()) {
            // All properties are present, so use the primary constructor.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            Guests(
                countAdults = countAdults,
                children = children as List<Child>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for the missing properties.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Guests> = this.constructorRef ?:
                Guests::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing countAdults arrives as 0 and a missing children as null; the set mask bits
            // make Guests use its defaults for those, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                countAdults,
                children,
                mask,
                null
            )
        }
    }

    /**
     * Caches the reflective constructor lookup. Volatile lets other threads see the cached value;
     * a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Guests>? = null

    override fun toJson(writer: JsonWriter, value: Guests?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countAdults")
        intAdapter.toJson(writer, value.countAdults)
        writer.name("children")
        listOfNullableEAdapter.toJson(writer, value.children)
        writer.endObject()
    }
}
