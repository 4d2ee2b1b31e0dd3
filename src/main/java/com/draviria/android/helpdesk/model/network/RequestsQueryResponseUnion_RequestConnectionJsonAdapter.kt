/*
 * Converts a RequestConnection to and from a JSON object with a required __typename string and an
 * optional edges list. fromJson accepts fields in any order, collects them in locals and builds
 * the object only once the closing brace is read. toJson always writes both names.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestsQueryResponseUnion_RequestConnectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestsQueryResponseUnion.RequestConnection>() {
  /**
   * selectName returns the position in this list, 0 or 1, which the when branches below depend on,
   * so reordering these names would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "edges")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val nullableListOfRequestEdgeAdapter: JsonAdapter<List<RequestEdge?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequestEdge::class.java),
      emptySet(), "edges")

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("RequestsQueryResponseUnion.RequestConnection").append(')') }

  override fun fromJson(reader: JsonReader): RequestsQueryResponseUnion.RequestConnection {
    reader.beginObject()
    var __typename: String? = null
    var edges: List<RequestEdge?>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        // There is no null check here, so an explicit null and a missing key both leave edges
        // null.
        1 -> edges = nullableListOfRequestEdgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is consumed, nested objects included, so extra fields in the payload
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing __typename throws only here, after the object is consumed, while an explicit null
    // already threw while reading.
    return RequestsQueryResponseUnion.RequestConnection(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestsQueryResponseUnion.RequestConnection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    writer.name("edges")
    nullableListOfRequestEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
