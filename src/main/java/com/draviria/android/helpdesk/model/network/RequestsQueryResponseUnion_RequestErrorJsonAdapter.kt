/*
 * Converts a RequestError to and from a JSON object whose __typename and code are both required.
 * It reads and writes the same way as the connection adapter, but with the enum adapter in place
 * of the list adapter.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestsQueryResponseUnion_RequestErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestsQueryResponseUnion.RequestError>() {
  /**
   * Index 0 selects __typename and index 1 selects code in the when below. Any other name yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val codeAdapter: JsonAdapter<RequestsQueryResponseUnion.RequestError.Code> =
      moshi.adapter(RequestsQueryResponseUnion.RequestError.Code::class.java, emptySet(), "code")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RequestsQueryResponseUnion.RequestError").append(')') }

  override fun fromJson(reader: JsonReader): RequestsQueryResponseUnion.RequestError {
    reader.beginObject()
    var __typename: String? = null
    var code: RequestsQueryResponseUnion.RequestError.Code? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        // Unlike edges in the connection adapter, code must be non-null. An explicit null throws
        // here, with the reader's path in the message.
        1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping keeps the reader positioned correctly for the next name, including when an
          // ignored value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws at this point, so an object such as
    // {"__typename":"RequestError"} without code is rejected.
    return RequestsQueryResponseUnion.RequestError(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestsQueryResponseUnion.RequestError?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
