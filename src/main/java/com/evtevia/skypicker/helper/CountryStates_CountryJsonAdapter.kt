/*
 * Converts one Country to and from a JSON object with "countryCode" and "states" keys. The string
 * and state-list adapters come from Moshi. fromJson clears one mask bit for each key it reads and
 * passes the mask to the default-argument constructor, so absent keys keep "" or emptyList(). A
 * key present with a null value throws instead. toJson always writes both keys.
 */
package com.evtevia.skypicker.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CountryStates_CountryJsonAdapter(moshi: Moshi) :
    JsonAdapter<CountryStates.Country>() {
    /**
     * The indices 0 and 1 from selectName line up with the mask bits 0 and 1 and the constructor
     * parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "states")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    private val listOfStateAdapter: JsonAdapter<List<CountryStates.State>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryStates.State::class.java),
            emptySet(), "states")

    /**
     * Cached after the first lookup; concurrent first calls may each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryStates.Country>? = null

    override fun toString(): String {
        // 43 is the exact length of "GeneratedJsonAdapter(CountryStates.Country)".
        val stringBuilder = StringBuilder(43)
        return stringBuilder.append("GeneratedJsonAdapter(").append("CountryStates.Country")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CountryStates.Country {
        var countryCode: String? = null
        var states: List<CountryStates.State>? = null
        // Bit 0 stands for countryCode and bit 1 for states; a set bit means use the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading the key clears bit 0. If the value is JSON null, this throws
                    // instead.
                    countryCode = stringAdapter.fromJson(reader)?.takeIf{mask0 = mask0 and
                            0xfffffffe.toInt(); true} ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                }
                1 -> {
                    // 0xfffffffd clears bit 1. If only "states" is present, mask0 = -1 and ~2 =
                    // -3, so countryCode defaults to "" while states comes from the JSON.
                    states = listOfStateAdapter.fromJson(reader)?.takeIf{mask0 = mask0 and
                            0xfffffffd.toInt(); true} ?: throw Util.unexpectedNull("states", "states", reader)
                }
            }
        }
        reader.endObject()

        // Fields missing from the JSON get their defaults through the synthetic constructor
        val localConstructor: Constructor<CountryStates.Country> =
            this.constructorRef ?:
            @Suppress("DEPRECATION")
            CountryStates.Country::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the declared parameter order, then the mask, then null for the
        // constructor marker.
        return localConstructor.newInstance(
            countryCode,
            states,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryStates.Country?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when they hold their defaults, in the order countryCode then
        // states.
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("states")
        listOfStateAdapter.toJson(writer, value.states)
        writer.endObject()
    }
}
