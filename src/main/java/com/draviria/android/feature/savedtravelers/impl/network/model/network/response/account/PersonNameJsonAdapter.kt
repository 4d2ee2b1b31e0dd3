/*
 * Converts PersonName to and from JSON using three String adapters that Moshi resolves with the
 * NullToEmptyString qualifier, one per key. fromJson reads first, last and full in any order,
 * skips unknown keys and lets a repeated key overwrite its earlier value; toJson writes the three
 * keys in that fixed order. Any key for which the qualified adapter still returns null is
 * recorded, and all such errors are thrown together as one JsonDataException once the object ends.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PersonNameJsonAdapter(moshi: Moshi) : JsonAdapter<PersonName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "full")

  /**
   * The qualifier set makes Moshi look up an adapter registered for NullToEmptyString rather than
   * the plain String adapter, so how null is read for these keys rests on that adapter.
   */
  private val firstAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(NullToEmptyString()), "first")

  private val lastAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(NullToEmptyString()), "last")

  private val fullAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(NullToEmptyString()), "full")

  public override fun fromJson(reader: JsonReader): PersonName? {
    // Unexpected nulls are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var first: String? = null
    var last: String? = null
    var full: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val firstValue = firstAdapter.fromJson(reader)
          if (firstValue == null) {
            errors = errors + Util.unexpectedNull("first", "first", reader).message
          } else {
            first = firstValue
          }
        }
        1 -> {
          val lastValue = lastAdapter.fromJson(reader)
          if (lastValue == null) {
            errors = errors + Util.unexpectedNull("last", "last", reader).message
          } else {
            last = lastValue
          }
        }
        2 -> {
          val fullValue = fullAdapter.fromJson(reader)
          if (fullValue == null) {
            errors = errors + Util.unexpectedNull("full", "full", reader).message
          } else {
            full = fullValue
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
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // An absent key leaves its local variable null, so {"first":"Ana"} gives PersonName(first =
    // "Ana", last = "", full = "").
    return PersonName(
      first = first ?: "",
      last = last ?: "",
      full = full ?: ""
    )
  }

  /**
   * Each name is written through the same qualified adapter that fromJson reads it with.
   */
  public override fun toJson(writer: JsonWriter, value: PersonName?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    firstAdapter.toJson(writer, value.first)
    writer.name("last")
    lastAdapter.toJson(writer, value.last)
    writer.name("full")
    fullAdapter.toJson(writer, value.full)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PersonName").append(')') }
}
