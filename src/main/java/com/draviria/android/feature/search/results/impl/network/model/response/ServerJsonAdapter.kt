/*
 * Converts Server to and from a JSON object with the keys requestId and serverToken, and one
 * nullable string adapter serves both fields. fromJson matches each key by its index in options
 * and skips keys it does not know. It builds the result only after the object closes. toJson needs
 * a non-null value and writes the two names in a fixed order, handing each value, null included,
 * to the string adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ServerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Server>() {
  /**
   * Indexes 0 and 1 here are the branch numbers in fromJson. Reordering these names without
   * changing the when would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "serverToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Server").append(')')
  }

  public override fun fromJson(reader: JsonReader): Server {
    var requestId: String? = null
    var serverToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestId = nullableStringAdapter.fromJson(reader)
        1 -> serverToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the JSON leaves its field null rather than causing a failure, since both
    // locals start as null.
    return Server(
        requestId = requestId,
        serverToken = serverToken
    )
  }

  public override fun toJson(writer: JsonWriter, value: Server?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value.requestId)
    writer.name("serverToken")
    nullableStringAdapter.toJson(writer, value.serverToken)
    writer.endObject()
  }
}
