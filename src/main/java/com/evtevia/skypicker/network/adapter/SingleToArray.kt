/*
 * Supports @SingleToArray lists that JSON may send either as an array or as one bare element. The
 * factory pairs the ordinary list adapter with an element adapter; reading wraps a lone element
 * and writing unwraps a one-element list.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a list that may be sent either as a JSON array or as a single element.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray {

    companion object {

        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // nextAnnotations gives null when the qualifier is absent, leaving the type to
                // other factories; otherwise it returns the remaining annotations, so the delegate
                // lookup below reaches the plain list adapter and not this factory again.
                val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null

                if (Types.getRawType(type) !== List::class.java) {
                    throw IllegalArgumentException("Only lists may be annotated with @SingleToArray. Found: $type")
                }

                val elementType = Types.collectionElementType(type, List::class.java)

                val delegateAdapter = moshi.adapter<List<Any>>(type, delegateAnnotations)
                val elementAdapter = moshi.adapter<Any>(elementType)

                return Adapter(delegateAdapter, elementAdapter)
            }
        }
    }

    class Adapter(private val delegateAdapter: JsonAdapter<List<Any>>,
                  private val elementAdapter: JsonAdapter<Any>) : JsonAdapter<List<Any>>() {

        override fun fromJson(reader: JsonReader): List<Any>? {
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                return delegateAdapter.fromJson(reader)
            }

            val element = elementAdapter.fromJson(reader)
            // Any non-array value is read as one element, e.g. "x" gives ["x"], while a JSON null
            // gives an empty list.
            return if (element != null) listOf(element) else emptyList()
        }

        override fun toJson(writer: JsonWriter, value: List<Any>?) {
            // A one-element list is written bare, so ["x"] becomes "x" and reads back as ["x"];
            // empty and longer lists stay arrays.
            if (value!!.size == 1) {
                elementAdapter.toJson(writer, value[0])
            } else {
                delegateAdapter.toJson(writer, value)
            }
        }
    }
}
