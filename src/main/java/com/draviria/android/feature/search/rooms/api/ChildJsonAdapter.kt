/*
 * Reads and writes Child as a JSON object with a single age field. fromJson records in a bit mask
 * whether age was seen, clearing bit 0 once it is read. Unknown names are skipped, and a repeated
 * age keeps the last value read.
 */
package com.draviria.android.feature.search.rooms.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Child>() {
    private val options: JsonReader.Options = JsonReader.Options.of("age")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

    override fun fromJson(reader: JsonReader): Child? {
        var errors = emptySet<String?>()
        var age = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // A null age is collected as an error and reported once the whole object is read.
              val result = intAdapter.fromJson(reader)
              if (result == null) {
                errors = errors + Util.unexpectedNull("age", "age", reader).message
              } else {
                age = result
              }
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An explicit null age throws here, before the mask is checked, with every collected
        // message joined by newlines.
        if (errors.isNotEmpty()) {
          throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: {"age":5} clears bit 0, so the mask equals 0xfffffffe and the result is
        // Child(5); {} leaves the mask at -1 and gives Child(), whose age is the undefined
        // default.
        return if (mask0 == 0xfffffffe.toInt()) {
          Child(
              age = age
          )
        } else {
          Child()
        }
    }

    override fun toJson(writer: JsonWriter, value: Child?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each written object has an age key, even when it holds the undefined default.
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only an initial capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Child").append(')')
    }
}
