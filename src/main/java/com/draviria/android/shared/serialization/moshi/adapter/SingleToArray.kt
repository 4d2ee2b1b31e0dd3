/*
 * Qualifier and factory that let a List accept either a JSON array or a single bare element. The
 * factory checks that the type is a List, then builds the normal list adapter from the remaining
 * annotations plus a separate adapter for the element type. Adapter picks between the two by
 * peeking at the next token.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray {

    // Reads either a JSON array or a single element wrapped into a one-item list.
    class Adapter(
        private val delegateAdapter: JsonAdapter<List<Any?>>,
        private val elementAdapter: JsonAdapter<Any?>
    ) : JsonAdapter<List<Any?>>() {

        override fun fromJson(reader: JsonReader): List<Any?>? {
            return when (reader.peek()) {
                // Arrays are read by the regular list adapter, unchanged.
                Token.BEGIN_ARRAY -> delegateAdapter.fromJson(reader)
                else -> {
                    val fromJson = elementAdapter.fromJson(reader)
                    // A single element such as 5 becomes [5]; an element that reads as null gives
                    // an empty list, not null.
                    fromJson?.let { listOf(it) } ?: emptyList()
                }
            }
        }

        /**
         * Writing mirrors reading: a one-item list such as [5] is written as the bare 5, while
         * empty and longer lists are written as arrays.
         */
        override fun toJson(writer: JsonWriter, value: List<Any?>?) {
            if (value == null) writer.nullValue()
            else if (value.size == 1) elementAdapter.toJson(writer, value.first())
            else delegateAdapter.toJson(writer, value)
        }

    }

    companion object {

        val ADAPTER_FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
            val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java)
            if (delegateAnnotations == null) {
                return@Factory null
            }

            // Applying the qualifier to a non-List type throws an IllegalArgumentException when
            // the adapter is requested.
            require(Types.getRawType(type) == List::class.java) {"Only lists may be annotated with @SingleToArray. Found: $type"}

            val elementType = Types.collectionElementType(type, MutableList::class.java)
            val delegateAdapter = moshi.adapter<List<Any?>>(type, delegateAnnotations)
            // The element adapter is looked up without any qualifiers.
            val elementAdapter = moshi.adapter<Any?>(elementType)
            Adapter(delegateAdapter, elementAdapter)
        }
    }

}
