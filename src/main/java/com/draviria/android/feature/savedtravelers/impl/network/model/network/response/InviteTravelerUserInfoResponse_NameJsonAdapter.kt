/*
 * Decodes and encodes InviteTravelerUserInfoResponse.Name as a JSON object with one optional
 * "full" string, using Moshi. fromJson keeps "full", skips any other key with its value and builds
 * Name. toJson writes "full" back, passing a null value to the String adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class InviteTravelerUserInfoResponse_NameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteTravelerUserInfoResponse.Name>() {
  /**
   * selectName maps "full" to 0, and any other key falls to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("full")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "full")

  override fun toString(): String = "GeneratedJsonAdapter(InviteTravelerUserInfoResponse.Name)"

  override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse.Name {
    val errors: Set<String?> = emptySet()
    var full: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The field is nullable, so a missing "full" and "full": null both give a Name whose full
        // is null.
        0 -> full = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys, such as "first", are consumed with their values and leave no trace in the
          // result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InviteTravelerUserInfoResponse.Name(
        full = full
    )
  }

  override fun toJson(writer: JsonWriter, value: InviteTravelerUserInfoResponse.Name?) {
    // Rejects a null Name. Wrapping the adapter with nullSafe() is needed to write null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full")
    nullableStringAdapter.toJson(writer, value.full)
    writer.endObject()
  }
}
