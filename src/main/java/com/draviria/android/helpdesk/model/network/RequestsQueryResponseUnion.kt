/*
 * Models a requests result that is either a connection of request edges or an error carrying a
 * code. Each subtype hands its __typename up to the sealed base, where it is the value that tells
 * the two apart.
 */
package com.draviria.android.helpdesk.model.network

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(unionTypes = [RequestsQueryResponseUnion.RequestConnection::class, RequestsQueryResponseUnion.RequestError::class])
@JsonClass(generateAdapter = true)
sealed class RequestsQueryResponseUnion(
  val __typename: String
) {

  @JsonClass(generateAdapter = true)
  class RequestConnection(__typename: String, val edges: List<RequestEdge?>?) : RequestsQueryResponseUnion(__typename)

  @JsonClass(generateAdapter = true)
  class RequestError(__typename: String, val code: Code) : RequestsQueryResponseUnion(__typename) {

    @JsonClass(generateAdapter = false)
    enum class Code {
      UNKNOWN,
      REQUEST_DUPLICATED,
      DATABASE_NOT_AVAILABLE,
      NOT_AUTHORIZED,
      REQUEST_NOT_FOUND,
      REQUEST_TYPE_NOT_FOUND,
      INVALID_REQUEST,
      INPUT_ERROR
    }
  }
}
