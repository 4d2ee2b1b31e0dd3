/*
 * Converts Baggage to and from a JSON object with the keys "combinations" and "definitions",
 * passing each value to an adapter for its type taken from the Moshi instance. Reading records in
 * a bit mask which keys appeared, then builds the object through a constructor found by
 * reflection, so absent keys fall back to the class's default values. Writing emits both keys in a
 * fixed order.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaggageJsonAdapter(moshi: Moshi) : JsonAdapter<Baggage>() {

    /**
     * Looked up on the first fromJson call and reused after that. If two threads reach the first
     * call together, each does the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Baggage>? = null

    /**
     * selectName returns 0 for "combinations", 1 for "definitions" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combinations", "definitions")

    private val nullableBaggageCombinationsAdapter: JsonAdapter<Baggage.BaggageCombinations?> =
        moshi.adapter(Baggage.BaggageCombinations::class.java, emptySet(), "combinations")

    private val nullableBaggageDefinitionsAdapter: JsonAdapter<Baggage.BaggageDefinitions?> =
        moshi.adapter(Baggage.BaggageDefinitions::class.java, emptySet(), "definitions")

    override fun toString(): String = "GeneratedJsonAdapter(Baggage)"

    override fun fromJson(reader: JsonReader): Baggage {
        var combinations: Baggage.BaggageCombinations? = null
        var definitions: Baggage.BaggageDefinitions? = null
        // Cleared bits mark properties read from JSON; properties with set bits take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    combinations = nullableBaggageCombinationsAdapter.fromJson(reader)
                    // Bit 0 matches the first constructor parameter. It is cleared even when the
                    // value is JSON null, so an explicit null replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    definitions = nullableBaggageDefinitionsAdapter.fromJson(reader)
                    // Bit 1 matches definitions. Example: JSON holding only "definitions" leaves
                    // mask0 at 0xfffffffd, with bit 0 still set, so combinations takes its
                    // default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                else -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Baggage> = this.constructorRef
            ?: Baggage::class.java.getDeclaredConstructor(
                Baggage.BaggageCombinations::class.java,
                Baggage.BaggageDefinitions::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Nulls passed for keys whose mask bit is still set are replaced by defaults; the final
        // null fills the marker parameter.
        return localConstructor.newInstance(
            combinations,
            definitions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Baggage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("combinations")
        nullableBaggageCombinationsAdapter.toJson(writer, value.combinations)

        writer.name("definitions")
        nullableBaggageDefinitionsAdapter.toJson(writer, value.definitions)

        writer.endObject()
    }
}
