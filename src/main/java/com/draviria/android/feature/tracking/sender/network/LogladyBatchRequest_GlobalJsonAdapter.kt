/*
 * Converts Global to and from a JSON object with one required string key, "exponeaCookie". The
 * read path records an explicit null and an absent key as separate errors and throws them together
 * after the object closes. Names it does not know are skipped. The write path always emits the key
 * and rejects a null top-level value.
 */
package com.draviria.android.feature.tracking.sender.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LogladyBatchRequest_GlobalJsonAdapter(

    moshi: Moshi,

    ) : JsonAdapter<LogladyBatchRequest.Global>() {

        /**
         * selectName returns 0 for this name and -1 for any other name.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("exponeaCookie")

        /**
         * The field name passed here only labels the lookup of Moshi's built-in String adapter.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "exponeaCookie")

        override fun fromJson(reader: JsonReader): LogladyBatchRequest.Global {
            var exponeaCookie: String? = null

            // Set when the value was an explicit null, so it is not reported as missing too.
            var exponeaCookieWasNull = false

            // Errors are collected rather than thrown at once so that a null value and other
            // issues all appear in one exception.
            var errors: Set<String?> = emptySet()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // An explicit JSON null arrives here as a null result. This sets the flag
                        // so the later missing check does not report the same key twice.
                        val exponeaCookieValue = stringAdapter.fromJson(reader)
                        if (exponeaCookieValue == null) {
                            errors = errors + Util.unexpectedNull("exponeaCookie", "exponeaCookie", reader).message
                            exponeaCookieWasNull = true
                        } else {
                            exponeaCookie = exponeaCookieValue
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
            // For example, {} gives a missing-property error, {"exponeaCookie":null} gives an
            // unexpected-null error, and {"exponeaCookie":""} is accepted.
            if (exponeaCookie == null && !exponeaCookieWasNull) {
                errors = errors + Util.missingProperty("exponeaCookie", "exponeaCookie", reader).message
            }
            if (errors.isNotEmpty()) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // exponeaCookie cannot be null here, because every null path threw above.
            return LogladyBatchRequest.Global(
                    exponeaCookie = exponeaCookie!!
            )
        }

        /**
         * The non-null string is written as it is, with no trimming or validation.
         */
        override fun toJson(writer: JsonWriter, value: LogladyBatchRequest.Global?) {
            if (value == null) {
                throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("exponeaCookie")
            stringAdapter.toJson(writer, value.exponeaCookie)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(LogladyBatchRequest.Global)"

}
