/*
 * Reads and writes SelfServiceArguments as a JSON object with one requests key. It passes the
 * nested value to the RequestsArguments adapter that moshi supplies. Parsing skips unknown keys
 * and rejects both a null and an absent requests value, so a successful read always yields a
 * complete object.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfServiceArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<SelfServiceArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requests")

  private val requestsArgumentsAdapter: JsonAdapter<RequestsArguments> =
      moshi.adapter(RequestsArguments::class.java, emptySet(), "requests")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SelfServiceArguments").append(')') }

  override fun fromJson(reader: JsonReader): SelfServiceArguments {
    reader.beginObject()
    var requests: RequestsArguments? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, and the error carries the reader's current path.
        0 -> requests = requestsArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requests", "requests", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only after endObject, so the error is raised once the whole object
    // has been consumed.
    return SelfServiceArguments(
        requests = requests ?: throw Util.missingProperty("requests", "requests", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SelfServiceArguments?) {
    if (value == null) {
      // This adapter never accepts null, so callers holding a possibly null value must wrap it
      // with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requests")
    requestsArgumentsAdapter.toJson(writer, value.requests)
    writer.endObject()
  }
}
