/*
 * Reads and writes the request union through one polymorphic Moshi adapter keyed on the __typename
 * field. That adapter uses the value to pick the RequestConnection or RequestError adapter, which
 * then handles the object.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class RequestsQueryResponseUnionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestsQueryResponseUnion>() {
  /**
   * The labels must match the server's __typename values exactly. withDefaultValue(null) turns an
   * unrecognised label into null instead of an exception. The cast is needed because create
   * returns a wildcard-typed adapter.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<RequestsQueryResponseUnion> = PolymorphicJsonAdapterFactory.of(RequestsQueryResponseUnion::class.java,
      "__typename").withSubtype(RequestsQueryResponseUnion.RequestConnection::class.java,
      "RequestConnection").withSubtype(RequestsQueryResponseUnion.RequestError::class.java,
      "RequestError").withDefaultValue(null).create(RequestsQueryResponseUnion::class.java,
      setOf(), moshi) as JsonAdapter<RequestsQueryResponseUnion>

  override fun fromJson(reader: JsonReader): RequestsQueryResponseUnion? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value: RequestsQueryResponseUnion?) {
    runtimeAdapter.toJson(writer, value)
  }
}
