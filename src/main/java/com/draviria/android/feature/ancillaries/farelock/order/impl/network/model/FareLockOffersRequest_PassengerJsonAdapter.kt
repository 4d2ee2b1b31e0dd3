/*
 * Reads and writes FareLockOffersRequest.Passenger as a JSON object whose only field is a required
 * "category" string. It follows the same pattern as the parent request: unknown keys are skipped,
 * and a null or absent category becomes a message. Any message is thrown as a JsonDataException
 * once the object has been fully read.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersRequest.Passenger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class FareLockOffersRequest_PassengerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Passenger>() {
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("FareLockOffersRequest.Passenger").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

  public override fun fromJson(reader: JsonReader): Passenger {
    // All problems are collected and reported together in a single exception.
    var errors: Set<String?> = emptySet()
    var category: String? = null
    var categoryWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "category" and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("category", "category", reader).message
            // This flag marks the null as already reported, so the missing-key check below adds no
            // second message.
            categoryWasNull = true
          } else {
            category = value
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
    // This check only fires when the key never appeared. For example, {} yields a missingProperty
    // message, while {"category":null} yields only the unexpectedNull message added above.
    if (category == null && !categoryWasNull) {
      errors = errors + Util.missingProperty("category", "category", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This cast is safe because a null category would have thrown just above.
    return Passenger(
      category = category as String,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Passenger?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    // Writes {"category": value}; any other keys seen while reading are not kept.
    stringAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
