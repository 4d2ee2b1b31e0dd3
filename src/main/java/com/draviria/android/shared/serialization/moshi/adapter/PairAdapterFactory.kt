/*
 * Moshi factory that serializes a Kotlin Pair as a JSON object with the keys first and second.
 * create responds only to parameterized Pair types and looks up an adapter for each type argument
 * from the same Moshi instance. The nested adapter then reads and writes each component through
 * those adapters. Reading ignores unknown keys and fails when either key is missing or reads as
 * null.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.extension.writeNameAndValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object PairAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A raw Pair without type arguments is not a ParameterizedType, so this factory returns
        // null and Moshi moves on to other factories.
        if (type !is ParameterizedType) return null
        if (Pair::class.java != type.rawType) return null

        val firstAdapter = moshi.adapter<Any?>(type.actualTypeArguments[0])
        val secondAdapter = moshi.adapter<Any?>(type.actualTypeArguments[1])
        return PairAdapter(firstAdapter, secondAdapter)
    }

    private class PairAdapter(
        private val firstAdapter: JsonAdapter<Any?>,
        private val secondAdapter: JsonAdapter<Any?>
    ) : JsonAdapter<Pair<Any?, Any?>>() {

        override fun fromJson(reader: JsonReader): Pair<Any?, Any?>? {
            // A JSON null for the whole pair yields null rather than an error.
            if (reader.peek() === Token.NULL) return reader.nextNull()

            reader.beginObject()
            var first: Any? = null
            var second: Any? = null
            while (reader.hasNext()) {
                when (reader.selectName(NAMES)) {
                    // If a component reads as null, the !! throws a NullPointerException here,
                    // before the missing-field check below.
                    0 -> first = firstAdapter.fromJson(reader)!!
                    1 -> second = secondAdapter.fromJson(reader)!!
                    else -> {
                        reader.skipNameAndValue()
                    }
                }
            }
            reader.endObject()

            // An input with one key absent, such as {"first":1}, ends here with a
            // JsonDataException.
            if (first == null || second == null) {
                throw JsonDataException("Missing required field")
            }

            return first to second
        }

        override fun toJson(writer: JsonWriter, value: Pair<Any?, Any?>?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            writer.beginObject()
            // Each component is first encoded to a JSON string by its own adapter, then handed to
            // writeNameAndValue under its key.
            firstAdapter.toJson(value.first).let { writer.writeNameAndValue("first", it) }
            secondAdapter.toJson(value.second).let { writer.writeNameAndValue("second", it) }
            writer.endObject()
        }

        companion object {

            /**
             * The order matters: selectName returns 0 for first and 1 for second, matching the
             * branches in fromJson.
             */
            val NAMES = Options.of("first", "second")
        }
    }
}
