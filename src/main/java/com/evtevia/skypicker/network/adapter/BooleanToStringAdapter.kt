/*
 * Lets a String marked with the BooleanToString qualifier be read from a JSON boolean as well as
 * from a string. The factory hands out an Adapter only when that qualifier is present, and writing
 * emits the string unchanged.
 */
package com.evtevia.skypicker.network.adapter

import com.draviria.mobile.util.exception.ProcessedJsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

// Reads a JSON boolean or string into a String value
class BooleanToStringAdapter {

    companion object {
        /**
         * Yields null when the qualifier is absent, so Moshi tries its other factories; the
         * requested type itself is not checked.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
            val delegateAnnotations = Types.nextAnnotations(annotations, BooleanToString::class.java) ?: return@Factory null
            Adapter()
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class BooleanToString

    class Adapter : JsonAdapter<String>() {

        @Throws(ProcessedJsonDataException::class, IOException::class)
        override fun fromJson(reader: JsonReader): String {
            return when (reader.peek()) {
                // A boolean becomes its text, so true gives "true"; a number also passes through
                // nextString, which returns it as text.
                JsonReader.Token.BOOLEAN-> reader.nextBoolean().toString()
                else -> reader.nextString()
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: String?) {
            writer.value(value)
        }
    }
}
