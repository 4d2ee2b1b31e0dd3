/*
 * Lets Moshi read and write Kotlin Pair as an object with "first" and "second" keys. Moshi offers
 * every type to the factory, and it answers only for parameterized Pair types, building one
 * adapter from the adapters of the two type arguments. Reading accepts the keys in any order and
 * skips unknown keys, but both values must be present and non-null.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.writeNameAndValue
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
object PairAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try its other factories; a raw Pair class without type
        // arguments is declined as well.
        if (type !is ParameterizedType || Pair::class.java != type.rawType) {
            return null
        }

        val firstAdapter = moshi.adapter<Any>(type.actualTypeArguments[0])
        val secondAdapter = moshi.adapter<Any>(type.actualTypeArguments[1])

        return PairAdapter(firstAdapter, secondAdapter)
    }

    private class PairAdapter(private val firstAdapter: JsonAdapter<Any>,
                              private val secondAdapter: JsonAdapter<Any>) : JsonAdapter<Pair<*, *>>() {
        private companion object {

            val NAMES = JsonReader.Options.of("first", "second")
        }

        override fun fromJson(reader: JsonReader): Pair<*, *>? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull<Pair<*, *>>()
            }

            var first: Any? = null
            var second: Any? = null

            reader.beginObject()

            while (reader.hasNext()) {
                // selectName gives 0 or 1 for the known keys and -1 for any other; a repeated key
                // overwrites the earlier value.
                when (reader.selectName(NAMES)) {
                    // The !! turns an explicit JSON null into a NullPointerException rather than
                    // the missing-field error below.
                    0 -> first = firstAdapter.fromJson(reader)!!
                    1 -> second = secondAdapter.fromJson(reader)!!
                    else -> reader.skipNameAndValue()
                }
            }

            reader.endObject()

            if (first == null || second == null) {
                throw JsonDataException("Missing required field")
            }

            return first to second
        }

        override fun toJson(writer: JsonWriter, value: Pair<*, *>?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            writer.beginObject()

            // Each component is encoded to a JSON string by its own adapter before being written
            // under its key, always "first" before "second".
            val firstNameAndValue = firstAdapter.toJson(value.first)
            writer.writeNameAndValue("first", firstNameAndValue)

            val secondNameAndValue = secondAdapter.toJson(value.second)
            writer.writeNameAndValue("second", secondNameAndValue)

            writer.endObject()
        }
    }
}
