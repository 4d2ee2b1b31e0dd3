/*
 * Converts a LogladyBatchRequest to and from a JSON object whose only key is "global", handing the
 * nested value to the adapter Moshi supplies for Global. fromJson reads the object once and
 * gathers every problem into a set instead of stopping at the first one. It throws all of them
 * together after endObject. toJson always writes the key.
 */
package com.draviria.android.feature.tracking.sender.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LogladyBatchRequestJsonAdapter (


    moshi: Moshi,
    ) : JsonAdapter<LogladyBatchRequest>() {


        /**
         * selectName gives 0 for "global" and -1 for any other name, and these results pick the
         * when branches below.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("global")

        /**
         * This is looked up once at construction, so a type Moshi cannot adapt fails when the
         * adapter is built, not while a request is being parsed.
         */
        private val globalAdapter: JsonAdapter<LogladyBatchRequest.Global> =
                moshi.adapter<LogladyBatchRequest.Global>(LogladyBatchRequest.Global::class.java,
                emptySet(), "global")

        override fun fromJson(reader: JsonReader): LogladyBatchRequest {

            var global: LogladyBatchRequest.Global? = null

            // Set when the value was an explicit null, so it is not reported as missing too.
            var globalWasNull = false

            var errors: Set<String?> = emptySet()

            reader.beginObject()

            while (reader.hasNext()) {

                when (reader.selectName(options)) {

                    0 -> {
                        val globalValue = globalAdapter.fromJson(reader)
                        if (globalValue == null) {
                            // The nested adapter returned null for an explicit JSON null. The null
                            // is recorded as an error, and reading goes on so later problems are
                            // reported too.
                            errors = errors + Util.unexpectedNull("global", "global", reader).message
                            globalWasNull = true
                        } else {
                            global = globalValue
                        }
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()
            // An explicit null has already added its own error, so only an absent key adds a
            // missing-property error. For example, {} gives one missing error and {"global":null}
            // gives one null error.
            if (global == null && !globalWasNull) {
                errors = errors + Util.missingProperty("global", "global", reader).message
            }
            if (errors.isNotEmpty()) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // At this point global cannot be null, because every path that leaves it null has
            // added an error and thrown above.
            return LogladyBatchRequest(
                    global = global!!
            )
        }

        /**
         * A null top-level value is rejected rather than written as JSON null.
         */
        override fun toJson(writer: JsonWriter, value: LogladyBatchRequest?) {
            if (value == null) {
                throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("global")
            globalAdapter.toJson(writer, value.global)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(LogladyBatchRequest)"

}
