/*
 * Converts one State to and from a JSON object with "name" and "code" keys, reading both through
 * one String adapter. fromJson tracks which keys appeared in a bitmask and builds the State
 * through the default-argument constructor, so a missing key becomes "". An explicit null throws.
 * toJson writes both keys.
 */
package com.evtevia.skypicker.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CountryStates_StateJsonAdapter(moshi: Moshi) : JsonAdapter<CountryStates.State>() {
    /**
     * Index 0 is "name" and index 1 is "code", matching mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    /**
     * Reads and writes both name and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CountryStates.State>? = null

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(CountryStates.State)".
        val stringBuilder = StringBuilder(41)
        return stringBuilder.append("GeneratedJsonAdapter(").append("CountryStates.State")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CountryStates.State {
        var name: String? = null
        var code: String? = null
        // Starts with every bit set, meaning all parameters use their defaults, until a key is
        // read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws. Otherwise bit 0 is cleared so the constructor uses the
                // parsed name.
                0 -> name = stringAdapter.fromJson(reader)?.takeIf{mask0 = mask0 and
                        0xfffffffe.toInt(); true} ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // For {"name":"X"} alone, mask0 ends as -1 and ~1 = -2. Bit 1 stays set, so code
                // defaults to "".
                1 -> code = stringAdapter.fromJson(reader)?.takeIf{mask0 = mask0 and
                        0xfffffffd.toInt(); true} ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()

        // Fields missing from the JSON get their defaults through the synthetic constructor
        val localConstructor: Constructor<CountryStates.State> =
            this.constructorRef ?:
            @Suppress("DEPRECATION")
            CountryStates.State::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the constructor-marker parameter.
        return localConstructor.newInstance(
            name,
            code,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryStates.State?) {
        // Rejects null; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Always writes name then code, even when they are empty.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
