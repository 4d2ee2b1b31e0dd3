/*
 * Converts CountryStates to and from a JSON object with a single "countries" key, handing the list
 * itself to the adapter Moshi returns for List<Country>. fromJson records in a bitmask which keys
 * appeared, then builds the object through the Kotlin default-argument constructor, so an absent
 * key gets the data class default. toJson writes the key every time.
 */
package com.evtevia.skypicker.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CountryStatesJsonAdapter(moshi: Moshi) : JsonAdapter<CountryStates>() {
    /**
     * selectName returns 0 for "countries" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    private val listOfCountryAdapter: JsonAdapter<List<CountryStates.Country>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CountryStates.Country::class.java), emptySet(), "countries")

    /**
     * Filled on the first fromJson call, then reused; concurrent first calls may each do the
     * reflective lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<CountryStates>? = null

    override fun toString(): String {
        // 35 is the exact length of "GeneratedJsonAdapter(CountryStates)".
        val stringBuilder = StringBuilder(35)
        return stringBuilder.append("GeneratedJsonAdapter(").append("CountryStates").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): CountryStates {
        var countries: List<CountryStates.Country>? = null
        // A set bit i tells the constructor to use the default for parameter i; -1 sets every bit,
        // so with no "countries" key the list stays emptyList().
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default. A real
                    // value clears bit 0: -1 and 0xfffffffe gives -2, so the parsed list is used.
                    countries = listOfCountryAdapter.fromJson(reader)?.takeIf{mask = mask and
                            0xfffffffe.toInt(); true} ?: throw Util.unexpectedNull("countries",
                        "countries", reader)
                }
            }
        }
        reader.endObject()

        // Fields missing from the JSON get their defaults through the synthetic constructor
        val localConstructor: Constructor<CountryStates> =
            this.constructorRef ?:
            CountryStates::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the constructor-marker parameter.
        return localConstructor.newInstance(
            countries,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryStates?) {
        // Null is rejected here; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        listOfCountryAdapter.toJson(writer, value.countries)
        writer.endObject()
    }
}
