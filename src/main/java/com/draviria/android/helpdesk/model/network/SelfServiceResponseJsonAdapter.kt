/*
 * Reads and writes SelfServiceResponse and passes the requests value to the union adapter that
 * moshi supplies, which picks the subtype by __typename. Unlike the arguments adapter, it throws
 * nothing when requests is null or missing: both yield a response whose requests is null.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfServiceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelfServiceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requests")

  private val nullableRequestsQueryResponseUnionAdapter:
      JsonAdapter<RequestsQueryResponseUnion?> =
      moshi.adapter(RequestsQueryResponseUnion::class.java, emptySet(), "requests")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SelfServiceResponse").append(')') }

  override fun fromJson(reader: JsonReader): SelfServiceResponse {
    reader.beginObject()
    var requests: RequestsQueryResponseUnion? = null
    // If the requests key appears more than once, the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An unrecognised __typename also arrives here as null, because the union adapter defaults
        // to null.
        0 -> requests = nullableRequestsQueryResponseUnionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelfServiceResponse(
        requests = requests
    )
  }

  override fun toJson(writer: JsonWriter, value: SelfServiceResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requests")
    nullableRequestsQueryResponseUnionAdapter.toJson(writer, value.requests)
    writer.endObject()
  }
}
