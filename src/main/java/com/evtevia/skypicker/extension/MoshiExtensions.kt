/*
 * Helpers over Moshi's streaming reader and writer that skip whole arrays or name-value pairs,
 * write a string property, and read an enum constant's @Json name.
 */
package com.evtevia.skypicker.extension

import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

inline fun JsonReader.skipArray() {
    beginArray()
    while (hasNext()) {
        skipValue()
    }
    endArray()
}

inline fun JsonReader.skipNameAndValue() {
    skipName()
    skipValue()
}

inline fun JsonWriter.writeNameAndValue(name: String, value: String) {
    name(name)
    value(value)
}

inline val <T: Enum<T>> Enum<T>.jsonNameValue: String
    get() = javaClass.getField(name).getAnnotation(Json::class.java).name
